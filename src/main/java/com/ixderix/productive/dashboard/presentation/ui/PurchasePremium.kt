/*
 * Shows a full-width card that advertises the premium upgrade with its price and a button, and
 * pressing the button sets a local flag that brings up PremiumSheet. The card itself never starts
 * a purchase: billingState and both callbacks pass unchanged to the sheet, which is where buying
 * and the purchased update are triggered.
 */
package com.ixderix.productive.dashboard.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.premium.data.model.BillingState

@Composable
fun PurchasePremium(
    billingState: BillingState,
    onPremiumPurchase: () -> Unit,
    onUpdatePremiumPurchased: () -> Unit
) {
    // Held with remember, so the flag keeps its value across recompositions of this composable and
    // starts as false each time it enters composition.
    var showSheet by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPadding.current.mediumPadding),
        colors = CardDefaults.cardColors(LocalColorPalette.current.offWhite),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalPadding.current.mediumPadding,
                    vertical = LocalPadding.current.mediumPadding
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
        ) {
            // The price is formatted into the string resource, and when billingState.localPrice is
            // null the literal "5.99$" is used instead, so the text always has a price to show.
            Text(
                text = stringResource(
                    R.string.unlock_automatic_actions_and_more_with_a_one_time_premium_upgrade_no_subscriptions_required,
                    billingState.localPrice ?: "5.99$"
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )
            // Clicking only sets showSheet, and neither callback passed into this composable is
            // called from here.
            FilledTonalButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { showSheet = true }
            ) {
                Text(stringResource(R.string.get_productive_pro))
            }
        }
    }
    // The sheet is composed only while showSheet is true. Its onDismiss callback resets the flag,
    // which removes the sheet from composition on the next recomposition.
    if (showSheet) {
        // The sheet gets the same billingState as the card, so on each recomposition it reflects
        // the value the caller currently passes.
        PremiumSheet(
            billingState = billingState,
            onPremiumPurchase = onPremiumPurchase,
            onDismiss = { showSheet = false },
            onUpdatePremiumPurchased = onUpdatePremiumPurchased
        )
    }
}
