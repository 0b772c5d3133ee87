/*
 * Immutable data class of purchase screen state. Every field has a default, so PurchaseState() is
 * an empty, idle state.
 */
package com.ixderix.productive.purchases.presentation.viewmodel

import com.ixderix.productive.purchases.domain.model.ProductWithPurchaseNotNull

/**
 * The expiration date is held as three separate nullable parts.
 */
data class PurchaseState(
    val products: List<ProductWithPurchaseNotNull> = listOf(),
    val selectedProductId: String? = null,
    val isLoadingProducts: Boolean = false,
    val expirationDateDay: Int? = null,
    val expirationDateMonth: Int? = null,
    val expirationDateYear: Int? = null,
    val insertingPurchases: Boolean = false,
    val errorPurchases: String? = null
)
