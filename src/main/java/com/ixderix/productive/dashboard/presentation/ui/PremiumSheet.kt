/*
 * Shows a modal bottom sheet that advertises the premium edition, with an optional local price and
 * a buy button that calls onPremiumPurchase. The sheet does not handle purchase results itself: it
 * watches the billingState it is given and calls onUpdatePremiumPurchased whenever that state
 * reports a purchase.
 */
package com.ixderix.productive.dashboard.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.premium.data.model.BillingState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PremiumSheet(
    billingState: BillingState,
    onPremiumPurchase: () -> Unit,
    onDismiss: () -> Unit,
    onUpdatePremiumPurchased: () -> Unit
) {
    // Keyed on billingState, so the effect runs on first composition and again whenever a
    // billingState unequal to the previous one arrives. If hasPurchased is already true when the
    // sheet opens, the callback fires at once.
    LaunchedEffect(billingState) {
        if (billingState.hasPurchased) {
            onUpdatePremiumPurchased()
        }
    }

    // Dismiss requests go only to onDismiss, so whether the sheet leaves composition is up to the
    // caller.
    ModalBottomSheet(onDismissRequest = { onDismiss() }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalPadding.current.mediumPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding)
        ) {
            Text(text = stringResource(R.string.premium_edition_caps))

            Text(
                text = stringResource(R.string.premium_first_string),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )

            Text(
                text = stringResource(R.string.premium_second_string),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )

            // While localPrice is null the price line is left out entirely; otherwise the price
            // fills the string's single format argument.
            billingState.localPrice?.let {
                Text(text = stringResource(R.string.purchase_now_for_only, it))
            }

            // The button only hands off to onPremiumPurchase, and any outcome reaches this sheet
            // solely through billingState.
            FilledTonalButton(onClick = { onPremiumPurchase() }) {
                Text(text = stringResource(R.string.buy_premium))
            }
        }
    }
}
