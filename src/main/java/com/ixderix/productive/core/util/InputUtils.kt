/*
 * Validates price and quantity input against exclusive bounds. Null, zero, negative values and
 * values at or above the maximum all fail, so a price of 1000000 is rejected.
 */
package com.ixderix.productive.core.util

object InputUtils {
    private const val MAX_PRICE = 1000000
    private const val MIN_PRICE = 0

    private const val MAX_QUANTITY = 10000
    private const val MIN_QUANTITY = 0

    const val SLIDER_MAX = 150f

    fun confirmPriceInput(price: Double?): Boolean = (
            price != null && price < MAX_PRICE && price > MIN_PRICE
            )


    fun confirmQuantityInput(quantity: Int?): Boolean = (
            quantity != null && quantity > MIN_QUANTITY && quantity < MAX_QUANTITY
            )

}
