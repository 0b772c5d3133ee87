/*
 * Renders the home dashboard as one vertically scrolling column of stacked sections. The column
 * holds a header row and an info row, then either automatic actions or a premium purchase prompt,
 * then the interactive controls and a sheet. State comes from the view model and is collected as
 * Compose state, so each section recomposes when it changes. Events from the actions,
 * interactables and sheet all go to the view model's onEvent. The billing and premium callbacks
 * skip the view model and go straight to the caller.
 */
package com.ixderix.productive.dashboard.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.dashboard.presentation.ui.AutoActionsView
import com.ixderix.productive.dashboard.presentation.ui.DashboardInfoRow
import com.ixderix.productive.dashboard.presentation.ui.DashboardInteractables
import com.ixderix.productive.dashboard.presentation.ui.DashboardSheet
import com.ixderix.productive.dashboard.presentation.ui.PurchasePremium
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardViewModel
import com.ixderix.productive.premium.data.model.BillingState

@Composable
fun HomeScreen(
    showAutoActions: Boolean,
    currency: String,
    billingState: BillingState,
    onPremiumPurchase: () -> Unit,
    onUpdatePremiumPurchased: () -> Unit,
    dashboardViewModel: DashboardViewModel
) {
    // collectAsState with no initial value needs state to be a StateFlow, so the first frame
    // already has a value; the by delegate rereads it on each recomposition.
    val state by dashboardViewModel.state.collectAsState()

    // fillMaxSize comes before verticalScroll so the scroll viewport takes the full screen while
    // the stacked sections may grow taller than it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding)
        ) {
            // A null contentDescription makes accessibility services skip the icon, leaving the
            // text beside it to carry the meaning.
            Icon(
                painter = painterResource(id = R.drawable.app_icon),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Text(
                text = stringResource(R.string.keep_being_product_ive),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        DashboardInfoRow(
            state = state,
            currency = currency
        )
        // When showAutoActions is false, the purchase prompt takes this slot and receives
        // billingState and both purchase callbacks unchanged.
        if (showAutoActions) {
            AutoActionsView(
                state = state,
                onEvent = dashboardViewModel::onEvent
            )
        } else {
            PurchasePremium(
                billingState = billingState,
                onPremiumPurchase = onPremiumPurchase,
                onUpdatePremiumPurchased = onUpdatePremiumPurchased
            )
        }
        DashboardInteractables(
            state = state,
            onEvent = dashboardViewModel::onEvent
        )
        // The sheet receives the same currency string as the info row, so both sections format
        // with one currency.
        DashboardSheet(
            state = state,
            onEvent = dashboardViewModel::onEvent,
            currency = currency
        )
    }
}
