/*
 * Defines a sealed set of immutable event values, so a `when` over them can be exhaustive. Each
 * value carries only the data for one action: opening or selecting a product, handling a
 * selection, or setting up an auto action.
 */
package com.ixderix.productive.view_products.presentation.viewmodel

import com.ixderix.productive.auto_actions.data.model.TimePeriod
import com.ixderix.productive.view_products.data.model.ProductWithPurchase
import com.ixderix.productive.view_products.presentation.ui.selection.SelectionType

sealed interface ProductsOnEvent {
    data class GoToProductScreen(val productId: String) : ProductsOnEvent
    data class SelectProduct(
        val productWithPurchase: ProductWithPurchase,
        val isSelected: Boolean
    ) : ProductsOnEvent

    data class ChooseSelectionType(val selectionType: SelectionType) : ProductsOnEvent
    /**
     * These events carry no data, so each is a single `data object`.
     */
    data object CancelSelection : ProductsOnEvent
    data object HandleSelection : ProductsOnEvent

    /**
     * The amount arrives as nullable raw text, so whoever handles this event must parse it and
     * deal with null.
     */
    data class SetUsagesAmount(val amount: String?) : ProductsOnEvent
    data object InsertAutoAction : ProductsOnEvent
    data class SetTimePeriod(val timePeriod: TimePeriod) : ProductsOnEvent
    data class SetDaysOfWeek(val day: Int, val add: Boolean) : ProductsOnEvent
}
