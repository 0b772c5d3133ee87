/*
 * Sealed set of actions for the purchase screen, so a Kotlin `when` over PurchaseEvent must cover
 * all eight cases or have an else branch.
 */
package com.ixderix.productive.purchases.presentation.viewmodel

sealed interface PurchaseEvent {
    data class SelectProduct(val productId: String): PurchaseEvent
    data class RemoveProduct(val productId: String): PurchaseEvent
    /**
     * Quantity and price arrive as raw text, and nothing here checks that it is numeric.
     */
    data class SetQuantity(val quantity: String): PurchaseEvent
    data class SetPrice(val price: String): PurchaseEvent
    data class SetDate(val long: Long): PurchaseEvent
    data class SetExpirationDate(val date: Long): PurchaseEvent
    data object DismissError: PurchaseEvent
    data object FinishPurchase: PurchaseEvent
}
