/*
 * A settings section with a bold heading, an explanatory line and two labelled switches for
 * expiration and low-amount notifications. NotificationsSettings reads each flag from
 * state.userInfo and turns each toggle into its own UserEvent carrying the new value.
 * NotificationSwitch only lays out a label and a Switch, and keeps no state.
 */
package com.ixderix.productive.settings.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ixderix.productive.R
import com.ixderix.productive.auth.presentation.viewmodel.UserEvent
import com.ixderix.productive.auth.presentation.viewmodel.UserState
import com.ixderix.productive.core.presentation.theme.LocalPadding

/**
 * The two notification switches show the flags held on the user's document; a toggle only emits an
 * event, and the switch follows once the document changes.
 */
@Composable
fun NotificationsSettings(state: UserState, onEvent: (UserEvent) -> Unit) {
    // Spacing comes from LocalPadding, so it follows the theme's padding values; Start keeps every
    // row left-aligned.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.notification_settings),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            text = stringResource(R.string.enable_notifications),
            style = MaterialTheme.typography.labelMedium,
        )
        // Comparing with true makes the switch read off while userInfo is null.
        NotificationSwitch(
            text = stringResource(R.string.notifications_before_product_expires),
            checked = state.userInfo?.showExpirationNotifications == true,
            onCheckedChange = { onEvent(UserEvent.SetExpirationNotifications(it)) }
        )
        // The value passed on is the state the Switch asks for, not the one it currently shows.
        NotificationSwitch(
            text = stringResource(R.string.notifications_on_low_amount),
            checked = state.userInfo?.showLowAmountNotifications == true,
            onCheckedChange = { onEvent(UserEvent.SetLowAmountNotifications(it)) }
        )
    }
}

/**
 * The caller owns the checked value; the Switch only reports the requested new value through
 * onCheckedChange.
 */
@Composable
private fun NotificationSwitch(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.labelLarge,
        )
        // Weight 1 gives the Spacer the width left over after the label, which pins the Switch to
        // the row's right edge.
        Spacer(modifier = Modifier.weight(1F))
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}
