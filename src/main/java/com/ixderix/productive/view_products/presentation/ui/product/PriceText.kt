/*
 * Shows a product's price with its currency, centered and bold. When an older price exists and
 * differs, the first line is struck through and the old price appears beneath it. PriceUtils picks
 * the old price's color from both values, and the theme's small padding spaces the two lines.
 */
package com.ixderix.productive.view_products.presentation.ui.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.core.util.PriceUtils

@Composable
fun PriceText(price: Double, oldPrice: Double?, currency: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Struck through only when oldPrice is non-null and not exactly equal. For example, price
        // 4.5 with oldPrice 5.0 gets a line, while a null or equal oldPrice leaves the text plain.
        // Doubles print through toString, so 5.0 shows as "5.0".
        Text(
            text = "$price $currency",
            fontWeight = FontWeight.Bold,
            textDecoration = if (oldPrice != null && price != oldPrice) {
                TextDecoration.LineThrough
            } else {
                TextDecoration.None
            },
            style = MaterialTheme.typography.labelLarge
        )
        // This is the same condition as the decoration above, so the second line appears exactly
        // when the first is struck through. The null check also lets oldPrice smart-cast to Double
        // for PriceUtils.
        if (price != oldPrice && oldPrice != null) {
            Text(
                text = "$oldPrice $currency",
                color = PriceUtils.getColorPrice(price, oldPrice),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
