package com.ixderix.productive.view_products.presentation.ui.selection

/**
 * Types with general set to true are always offered in the top bar.
 */
enum class SelectionType(val general: Boolean) {
    AUTO_ACTION(general = false), PURCHASE(general = true), USAGES(general = false), EMPTY(general = false), DELETION(
        general = true
    )
}
