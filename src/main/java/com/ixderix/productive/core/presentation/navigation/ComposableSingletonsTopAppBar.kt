/*
 * Holds a shared back-arrow icon composable for the top app bar.
 */
package com.ixderix.productive.core.presentation.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsTopAppBar {

    /**
     * The auto-mirrored arrow flips in right-to-left layouts, and it has no content description.
     */
    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = null
        )
    }
}
