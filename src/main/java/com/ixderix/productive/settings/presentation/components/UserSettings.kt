/*
 * Shows a settings section with a bold title and one account action: a log-out button when the
 * state reports a login, otherwise a Google sign-in button. It changes no state itself. Each
 * button wraps its action in a UserEvent and passes it to onEvent, so whoever handles those events
 * does the actual log-out or sign-in.
 */
package com.ixderix.productive.settings.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ixderix.productive.R
import com.ixderix.productive.auth.presentation.GoogleButton
import com.ixderix.productive.auth.presentation.viewmodel.UserEvent
import com.ixderix.productive.auth.presentation.viewmodel.UserState
import com.ixderix.productive.core.presentation.navigation.findActivity
import com.ixderix.productive.core.presentation.theme.LocalPadding

@Composable
fun UserSettings(
    state: UserState,
    onEvent: (UserEvent) -> Unit,
    onFinished: () -> Unit
) {
    // The context is read during composition so the sign-in click handler can later resolve the
    // hosting activity from it.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding)
    ) {
        Text(
            text = stringResource(R.string.user_settings),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
        // Only an explicit true shows the log-out button, and any other value falls through to the
        // sign-in branch.
        if (state.isLoggedIn == true) {
            // onFinished is carried inside the LogOut event, so it runs only if the event handler
            // invokes it.
            TextButton(onClick = { onEvent(UserEvent.LogOut(onFinished)) }) {
                Text(
                    text = stringResource(R.string.log_out)
                )
            }
        } else {
            // findActivity is called when the button is clicked, not during composition, so the
            // activity is looked up only on an actual sign-in attempt.
            GoogleButton(
                onClick = {
                    onEvent(
                        UserEvent.SignIn(context.findActivity()) {

                        }
                    )
                }
            )
        }
    }
}
