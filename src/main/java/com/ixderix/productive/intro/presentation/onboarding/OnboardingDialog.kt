/*
 * Shows one onboarding step as a card inside a full-screen dialog, with a title, a message, a
 * progress indicator while isInserting is true and an end-aligned row of buttons. Back presses and
 * outside taps do nothing, and onDismissRequest is empty. The step therefore changes only when the
 * caller reacts to affirmationCallback or skipCallback and hides or replaces the dialog. While
 * isInserting is true the main button is disabled, so it cannot be pressed again until the caller
 * clears the flag.
 */
package com.ixderix.productive.intro.presentation.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalPadding

/**
 * One step of the onboarding walk, shown over the current screen at contentAlignment. It can only
 * be left through its buttons; the last step's button reads "finish" (showAffirmation).
 */
@Composable
fun OnboardingDialog(
    title: String,
    message: String,
    isInserting: Boolean,
    showSkip: Boolean = false,
    showAffirmation: Boolean = false,
    contentAlignment: Alignment = Alignment.Center,
    affirmationCallback: () -> Unit,
    skipCallback: () -> Unit
) {
    val padding = LocalPadding.current
    // usePlatformDefaultWidth = false lets the dialog span the screen, so contentAlignment can
    // place the card anywhere, for example at the top instead of the centre.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // The large padding keeps the card away from the screen edges even when it is aligned to
        // one side.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding.largePadding),
            contentAlignment = contentAlignment
        ) {
            Card {
                Column(
                    modifier = Modifier.padding(padding.largePadding),
                    verticalArrangement = Arrangement.spacedBy(padding.mediumPadding)
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold
                    )
                    Text(text = message)
                    // The indicator animates in and out, so the card resizes smoothly when
                    // isInserting changes.
                    AnimatedVisibility(visible = isInserting, content = ComposableSingletonsOnboardingDialog.progressIndicator)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(padding.mediumPadding, Alignment.End)
                    ) {
                        // Skip appears only when showSkip is true; by default a step offers just
                        // the main button.
                        if (showSkip) {
                            TextButton(onClick = skipCallback, content = ComposableSingletonsOnboardingDialog.skipTutorialText)
                        }
                        FilledTonalButton(onClick = affirmationCallback, enabled = !isInserting) {
                            // showAffirmation switches the label to finish for the last step;
                            // every other step shows next.
                            Text(
                                text = stringResource(
                                    if (showAffirmation) R.string.finish else R.string.next_caps
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
