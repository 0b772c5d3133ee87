package com.ixderix.productive.core.presentation.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The three steps double each time: 4, 8 and 16 dp; combinedPadding is the three together.
 */
data class Padding(
    val smallPadding: Dp = 4.dp,
    val mediumPadding: Dp = 8.dp,
    val largePadding: Dp = 16.dp,
    val combinedPadding: Dp = smallPadding + mediumPadding + largePadding
)

val generalPadding = Padding()

/**
 * Static local: providing a different Padding recomposes the whole subtree below the provider, not
 * only its readers.
 */
val LocalPadding = staticCompositionLocalOf { generalPadding }
