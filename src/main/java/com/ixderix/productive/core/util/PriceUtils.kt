/*
 * Picks a theme colour by comparing a price with an average. Also formats numbers to two decimals
 * plus a trailing space.
 */
package com.ixderix.productive.core.util

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object PriceUtils {

    @Composable
    fun getColorPrice(price: Double, avgPrice: Double): Color {
        // Above average gives primary and equal gives onSurface. Anything else, including a NaN
        // comparison, falls through to error.
        return when {
            (price > avgPrice) -> {
                MaterialTheme.colorScheme.primary
            }

            (price == avgPrice) -> {
                MaterialTheme.colorScheme.onSurface
            }

            else -> {
                MaterialTheme.colorScheme.error
            }
        }
    }

    fun format(value : Double): String = String.format("%.2f ", value)
    fun format(value: Float): String = String.format("%.2f ", value)
}
