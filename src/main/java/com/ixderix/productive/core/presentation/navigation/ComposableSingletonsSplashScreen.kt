/*
 * Holds two shared composable lambdas for the splash screen, typed as AnimatedVisibilityScope
 * extensions so they can serve as AnimatedVisibility content: one draws the app icon, the other
 * the app name.
 */
package com.ixderix.productive.core.presentation.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixderix.productive.core.presentation.theme.LocalPadding

object ComposableSingletonsSplashScreen {

    /**
     * Padding comes after size, so it shrinks the image inside the fixed 128dp box; with 16dp
     * padding the image gets 96dp. The image has no content description.
     */
    internal val appIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(com.ixderix.productive.R.drawable.app_icon),
            contentDescription = null,
            modifier = Modifier
                .size(size = 128.00.dp)
                .padding(all = LocalPadding.current.mediumPadding),
        )
    }

    /**
     * Bold overrides the weight from headlineSmall, and the color follows the theme's primary.
     */
    internal val appName: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(id = com.ixderix.productive.R.string.app_name_caps),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
