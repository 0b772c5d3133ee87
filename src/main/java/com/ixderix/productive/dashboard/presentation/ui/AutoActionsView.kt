/*
 * Shows a dashboard card with the number of automatic actions and a button that asks for the
 * actions sheet, then adds that sheet below the card when the state says so. Data only comes in
 * through DashboardState, and user input only goes out through onEvent. The button never opens the
 * sheet itself: it sends ToggleAutoActionsSheet, and the sheet appears only once a new state
 * arrives with showActions set.
 */
package com.ixderix.productive.dashboard.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardEvent
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardState

@Composable
fun AutoActionsView(
    state: DashboardState,
    onEvent: (DashboardEvent) -> Unit,
) {
    // Padding and palette come from composition locals, so a theme provider above this composable
    // must supply them.
    val padding = LocalPadding.current
    val colorPalette = LocalColorPalette.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding.mediumPadding),
        colors = CardDefaults.cardColors(
            containerColor = colorPalette.offWhite,
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding.mediumPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            Icon(
                painter = painterResource(id = R.drawable.auto_action),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // The count is the list size, so three entries show "3" and then the localized label.
            // An empty list shows "0".
            Text(
                text = "${state.autoActions.size} ${stringResource(id = R.string.automatic_actions_caps)}",
                fontWeight = FontWeight.Bold
            )
            FilledTonalButton(
                onClick = { onEvent(DashboardEvent.ToggleAutoActionsSheet) },
            ) {
                Text(text = stringResource(id = R.string.show_caps))
            }
        }
    }
    // The sheet is a sibling of the Card, not its child. While showActions is false it is not
    // composed at all.
    if (state.showActions) {
        AutoActionsSheet(state = state, onEvent = onEvent)
    }
}
