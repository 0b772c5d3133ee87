/*
 * Holds one immutable snapshot of the product-viewing screen: loaded products with loading and
 * error flags, the selection mode and chosen items, action progress, and the auto-action sheet's
 * period, weekdays and usage amount.
 */
package com.ixderix.productive.view_products.presentation.viewmodel

import com.ixderix.productive.auto_actions.data.model.TimePeriod
import com.ixderix.productive.view_products.data.model.ProductWithPurchase
import com.ixderix.productive.view_products.presentation.ui.selection.SelectionType

/**
 * Defaults describe the state before loading finishes: isLoadingProducts starts true, lists are
 * empty, and the optional fields are null.
 */
data class ViewProductsState(
    val productWithPurchases: List<ProductWithPurchase> = emptyList(),
    val isLoadingProducts: Boolean = true,
    val errorDisplay: String? = null,
    val selectionType: SelectionType? = null,
    val showAllOptions: Boolean = true,
    val selectedProducts: List<ProductWithPurchase> = emptyList(),
    val clickedProductId: String? = null,
    val isLoadingAction: Boolean = false,
    val showAutoActionSheet: Boolean = false,
    val timePeriod: TimePeriod? = null,
    val daysOfWeek: List<Int> = emptyList(),
    val usagesAmount: String? = null,
    val errorQuantity: Boolean = false
)
