/*
 * Shows a circular progress spinner that fades in while loading is in progress and fades out when
 * it stops.
 */
package com.ixderix.productive.core.presentation.general

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, loadingInProgress: Boolean = false) {
    // Once the fade-out ends the content leaves composition, so the spinner takes no space when
    // idle.
    AnimatedVisibility(visible = loadingInProgress, enter = fadeIn(), exit = fadeOut()) {
        // The caller's modifier sizes or places this box, not the spinner itself.
        Box(modifier = modifier) {
            CircularProgressIndicator()
        }
    }
}
