/*
 * Shows a filled tonal button with only a refresh icon. A click sends
 * DashboardEvent.EmptyPurchases, carrying the given purchase list, to the caller's onEvent
 * handler.
 */
package com.ixderix.productive.dashboard.presentation.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardEvent
import com.ixderix.productive.purchases.data.model.PurchaseDetails

@Composable
fun EmptyButton(
    list: List<PurchaseDetails>,
    onEvent: (DashboardEvent) -> Unit
) {
    FilledTonalButton(
        onClick = { onEvent(DashboardEvent.EmptyPurchases(list)) }
    ) {
        // With contentDescription set to null, accessibility services read no label for the icon.
        Icon(
            imageVector = Icons.Rounded.Refresh,
            contentDescription = null
        )
    }
}
