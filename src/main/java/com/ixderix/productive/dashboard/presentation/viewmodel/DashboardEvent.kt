/*
 * Defines the inputs the dashboard view model reacts to: purchase lists, a chosen sheet or an
 * automatic action to remove. The two object events carry no payload, so each one has a single
 * shared instance.
 */
package com.ixderix.productive.dashboard.presentation.viewmodel

import com.ixderix.productive.auto_actions.data.model.AutomaticAction
import com.ixderix.productive.purchases.data.model.PurchaseDetails

sealed interface DashboardEvent {
    data class SetExpiredPurchases(val purchases: List<PurchaseDetails>) : DashboardEvent
    data class EmptyPurchases(val purchases: List<PurchaseDetails>) : DashboardEvent

    data class ShowDashboardSheet(val dashboardBottomSheet: DashboardBottomSheet): DashboardEvent
    data class RemoveAutoAction(val automaticAction: AutomaticAction) : DashboardEvent

    data object ToggleAutoActionsSheet : DashboardEvent
    data object CloseDashboardSheet : DashboardEvent
}
