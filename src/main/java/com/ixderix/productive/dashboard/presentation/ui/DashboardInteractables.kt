/*
 * Lays out three dashboard summary tiles in a wrapping row: products about to expire, the last
 * purchase, and products low in amount. Each tile reads one list from DashboardState for its count
 * and its enabled flag. Its button sends a ShowDashboardSheet event with the matching
 * DashboardBottomSheet value through onEvent. No state is changed here; what happens after the
 * event depends on the handler behind onEvent.
 */
package com.ixderix.productive.dashboard.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardBottomSheet
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardEvent
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardState

/**
 * The opt-in is needed because FlowRow is annotated with ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DashboardInteractables(
    state: DashboardState,
    onEvent: (DashboardEvent) -> Unit
) {
    // FlowRow wraps tiles onto more lines when the row is too narrow, and SpaceAround spreads
    // leftover space around each tile on both axes.
    FlowRow(
        horizontalArrangement = Arrangement.SpaceAround,
        verticalArrangement = Arrangement.SpaceAround,
    ) {
        // IntrinsicSize.Max sizes the tile to the widest natural width of its contents, so the
        // full-width button matches the longest text instead of stretching across the row. The
        // caption fills x_products with the list size, so an empty list shows a count of zero
        // while enabled becomes false and the button cannot be pressed.
        DashboardInteractable(
            modifier = Modifier.width(IntrinsicSize.Max),
            icon = {
                Icon(
                    imageVector = Icons.Rounded.Warning,
                    contentDescription = null,
                    tint = LocalColorPalette.current.dark,
                    modifier = Modifier.size(LocalPadding.current.combinedPadding)
                )
            },
            primaryText = stringResource(R.string.about_to_expire_caps),
            secondaryText =
                stringResource(R.string.x_products, state.aboutToExpire.size),
            onClick = {
                onEvent(
                    DashboardEvent
                        .ShowDashboardSheet(DashboardBottomSheet.EXPIRE)
                )
            },
            enabled = state.aboutToExpire.isNotEmpty()
        )
        // Follows the same tile pattern as the tile above, using state.lastPurchase for its count
        // and enabled flag and asking for the LATEST sheet.
        DashboardInteractable(
            modifier = Modifier.width(IntrinsicSize.Max),
            icon = {
                Icon(
                    imageVector = Icons.Rounded.ShoppingCart,
                    contentDescription = null,
                    tint = LocalColorPalette.current.dark,
                    modifier = Modifier.size(LocalPadding.current.combinedPadding)
                )
            },
            primaryText = stringResource(R.string.last_purchase_caps),
            secondaryText =
                stringResource(R.string.x_products, state.lastPurchase.size),
            onClick = {
                onEvent(
                    DashboardEvent
                        .ShowDashboardSheet(DashboardBottomSheet.LATEST)
                )
            },
            enabled = state.lastPurchase.isNotEmpty()
        )
        // Uses a drawable painter instead of a vector icon, and otherwise follows the same
        // pattern, using state.lowAmount and asking for the AMOUNT sheet.
        DashboardInteractable(
            modifier = Modifier.width(IntrinsicSize.Max),
            icon = {
                Icon(
                    painter = painterResource(R.drawable.rounded_remove_shopping_cart_24),
                    contentDescription = null,
                    tint = LocalColorPalette.current.dark,
                    modifier = Modifier.size(LocalPadding.current.combinedPadding)
                )
            },
            primaryText = stringResource(R.string.low_amount_caps),
            secondaryText =
                stringResource(R.string.x_products, state.lowAmount.size),
            onClick = {
                onEvent(
                    DashboardEvent
                        .ShowDashboardSheet(DashboardBottomSheet.AMOUNT)
                )
            },
            enabled = state.lowAmount.isNotEmpty()
        )
    }
}
