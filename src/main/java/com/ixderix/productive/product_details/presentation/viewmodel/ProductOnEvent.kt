/*
 * Defines the closed set of actions the product details view model accepts, some carrying a
 * purchase, an amount, or an optional text or index.
 */
package com.ixderix.productive.product_details.presentation.viewmodel

import com.ixderix.productive.purchases.data.model.PurchaseDetails

sealed interface ProductOnEvent {
    data class EmptyPurchase(val purchaseDetails: PurchaseDetails) : ProductOnEvent
    data class ChangeUsage(val amount: Int, val purchaseDetails: PurchaseDetails) : ProductOnEvent
    data class SetMaxUsages(val maxUsages: String?) : ProductOnEvent
    data class ChangeToPurchase(val index: Int?) : ProductOnEvent
    /**
     * Data objects carry no fields, so every instance of one compares equal and prints its own
     * name.
     */
    data object OpenOldPurchases : ProductOnEvent
    data object CloseOldPurchases : ProductOnEvent
    data object MakeNewPurchase : ProductOnEvent
}
