/*
 * Shows a card with a product's average purchase price and currency. Below that it shows a price
 * chart, a prompt to enter more purchases, or a note for when every price matches. Nothing is
 * drawn while the state's average price is null.
 */
package com.ixderix.productive.product_details.presentation.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.core.util.PriceUtils
import com.ixderix.productive.product_details.presentation.viewmodel.ProductState

@Composable
fun PriceStatistics(
    state: ProductState,
    currency: String
) {
    val avgPrice = state.averagePrice
    // Purchases are sorted by date, earliest first, so the chart data follows purchase order.
    val prices = state.purchases.sortedBy { it.purchaseDate }.map { it.price }
    if (avgPrice != null) {
        // animateContentSize animates the card's size when its content changes, for example from
        // the prompt to the chart.
        Card(
            modifier = Modifier.animateContentSize(),
            colors = CardDefaults.cardColors(containerColor = LocalColorPalette.current.offWhite)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalPadding.current.largePadding),
                verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.average_price_caps),
                    style = MaterialTheme.typography.labelMedium
                )
                // The average is formatted by PriceUtils, then the currency is appended after a
                // space.
                Text(text = "${PriceUtils.format(avgPrice)} $currency", fontWeight = FontWeight.Bold)
                // A single purchase, or several with at least one differing price, skips the "all original" note
                if (prices.any { !(it == prices.first() && prices.size > 1) }) {
                    // A single price such as [5.0] passes the check above only because size > 1 is
                    // false, so here it gets the prompt instead of a chart.
                    if (prices.size > 1) {
                        GraphChart(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(64.dp)
                                .padding(LocalPadding.current.largePadding),
                            data = prices
                        )
                    } else {
                        Text(text = stringResource(R.string.enter_more_purchases_to_see_graph))
                    }
                } else {
                    Text(text = stringResource(R.string.all_purchases_as_original))
                }
            }
        }
    }
}
