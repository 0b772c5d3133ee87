/*
 * Holds one snapshot of the product details screen, where every field has a default so an empty
 * state needs no arguments.
 */
package com.ixderix.productive.product_details.presentation.viewmodel

import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.purchases.data.model.PurchaseDetails

/**
 * As a data class, it can be changed with copy, and equality compares all nine properties.
 */
data class ProductState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val product: CoreProduct? = null,
    val purchases: List<PurchaseDetails> = listOf(),
    val displayedPurchaseIndex: Int? = null,
    val showPurchases: Boolean = false,
    val averageUsages: Double? = null,
    val averagePrice: Double? = null,
    val averageDays: Int? = null
)
