/*
 * Holds two composable lambdas, a progress spinner for an animated-visibility scope and the
 * skip-tutorial label for a row, built once when the object loads rather than on each
 * recomposition.
 */
package com.ixderix.productive.intro.presentation.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixderix.productive.R

internal object ComposableSingletonsOnboardingDialog {
  internal val progressIndicator: @Composable AnimatedVisibilityScope.() -> Unit = { CircularProgressIndicator() }

  internal val skipTutorialText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.skip_tutorial)) }
}
