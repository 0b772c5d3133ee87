package com.ixderix.productive.core.presentation.theme

import androidx.compose.runtime.staticCompositionLocalOf

val generalPadding = Padding()

/**
 * Static local: providing a different Padding recomposes the whole subtree below the provider, not
 * only its readers.
 */
val LocalPadding = staticCompositionLocalOf { generalPadding }
