/*
 * Shows a card with each purchase's average usage before it is emptied. It reads averageDays and
 * averageUsages from ProductState and shows nothing unless both are non-null. Under a label and a
 * bold line with the days and usages, it plots each purchase's usage amount in GraphChart when at
 * least two purchases have one. Otherwise it shows a hint asking for more purchases.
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
fun UsageStatistics(
    state: ProductState
) {
    val averageUsages = state.averageUsages
    val averageDays = state.averageDays
    // Purchases with a null usageAmount are dropped, so the series can be shorter than the
    // purchase list; three purchases where one has no count give two points.
    val usagesPrices =
        state.purchases.mapNotNull { it.usageAmount?.toDouble() }

    // Both averages must be present; if either is null the card is skipped entirely and this
    // composable emits nothing.
    if (averageDays != null && averageUsages != null) {
        Card(
            modifier = Modifier
                .animateContentSize(),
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
                    text = stringResource(R.string.usage_before_emptied_average),
                    style = MaterialTheme.typography.labelMedium
                )
                Text(
                    text = stringResource(
                        R.string.days_usages,
                        averageDays,
                        PriceUtils.format(averageUsages)
                    ),
                    fontWeight = FontWeight.Bold
                )
                // A single value cannot form a line, so the chart needs two or more; one value or
                // none falls back to the hint.
                if (usagesPrices.size > 1) {
                    GraphChart(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp)
                            .padding(LocalPadding.current.largePadding),
                        data = usagesPrices
                    )
                } else {
                    Text(text = stringResource(R.string.enter_more_purchases_to_see_graph))
                }
            }
        }
    }
}
