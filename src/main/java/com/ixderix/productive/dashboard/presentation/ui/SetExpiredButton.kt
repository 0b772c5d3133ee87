/*
 * Renders a button that sends a DashboardEvent asking for the given purchases to be marked as
 * expired.
 */
package com.ixderix.productive.dashboard.presentation.ui

import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardEvent
import com.ixderix.productive.purchases.data.model.PurchaseDetails

@Composable
fun SetExpiredButton(
    list: List<PurchaseDetails>,
    onEvent: (DashboardEvent) -> Unit
) {
    // Each click sends the whole list in a single SetExpiredPurchases event.
    FilledTonalButton(onClick = { onEvent(DashboardEvent.SetExpiredPurchases(list)) }) {
        Text("set all expired")
    }
}
