/*
 * Lays out the settings screen as one full-width column of three sections separated by dividers.
 * Every section reads the same UserState and reports changes through the same onEvent callback,
 * and only UserSettings also gets onFinished.
 */
package com.ixderix.productive.settings.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ixderix.productive.auth.presentation.viewmodel.UserEvent
import com.ixderix.productive.auth.presentation.viewmodel.UserState
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.settings.presentation.components.NotificationsSettings
import com.ixderix.productive.settings.presentation.components.UserPreferences
import com.ixderix.productive.settings.presentation.components.UserSettings

@Composable
fun SettingsScreen(state: UserState, onEvent: (UserEvent) -> Unit, onFinished: () -> Unit) {
    // The same large padding sets both the outer inset and the gap between sections, so changing
    // it in LocalPadding moves both.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPadding.current.largePadding),
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.largePadding),
        horizontalAlignment = Alignment.Start
    ) {
        // Sections appear top to bottom in call order, so reordering these calls reorders the
        // screen.
        UserPreferences(state = state, onEvent = onEvent)
        HorizontalDivider()
        NotificationsSettings(state = state, onEvent = onEvent)
        HorizontalDivider()
        UserSettings(
            state = state,
            onEvent = onEvent,
            onFinished = onFinished
        )
    }
}
