/*
 * Shows three summary cards in a wrapping row: total spent with the currency, number of purchases
 * and number of products, all read from DashboardState. DashboardInfoRow turns each state value
 * into text, with a fallback when the value is null, and passes a value and label pair to
 * DashboardInfoTablet. DashboardInfoTablet draws each pair as a fixed-height card with the value
 * above its label.
 */
package com.ixderix.productive.dashboard.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardState

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DashboardInfoRow(
    state: DashboardState,
    currency: String
) {
    // FlowRow moves a card to a new line when the cards don't fit; weight(1f) on each card splits
    // the width of a line equally among the cards on it.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPadding.current.smallPadding),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalArrangement = Arrangement.SpaceAround
    ) {
        DashboardInfoTablet(
            modifier = Modifier.weight(1f),
            mainText = "${state.spentInTotal?.let { PriceUtils.format(it) } ?: "0"} $currency",
            secondaryText = stringResource(R.string.spent_in_total_caps)
        )

        DashboardInfoTablet(
            modifier = Modifier.weight(1f),
            mainText = "${state.purchasesAmount?.toString() ?: stringResource(id = R.string.none_caps)}",
            secondaryText = stringResource(R.string.purchases_caps)
        )

        DashboardInfoTablet(
            modifier = Modifier.weight(1f),
            mainText = "${state.productAmount?.toString() ?: stringResource(id = R.string.none_caps)}",
            secondaryText = stringResource(R.string.products_caps)
        )
    }
}

@Composable
fun DashboardInfoTablet(
    modifier: Modifier = Modifier,
    mainText: String,
    secondaryText: String
) {
    // The caller's modifier comes first, so the row's weight is applied before the fixed 100dp
    // height and the padding.
    Card(modifier = modifier
        .height(100.dp)
        .padding(LocalPadding.current.smallPadding),
        colors = CardDefaults.cardColors(containerColor = LocalColorPalette.current.offWhite)
    ) {
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(LocalPadding.current.smallPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
        ) {
            // This spacer and the matching one after the label take equal shares of the leftover
            // height, which centres both texts vertically in the card.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = mainText,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )

            Text(
                text = secondaryText,
                style = MaterialTheme.typography.labelMedium
            )

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
