/*
 * Picks light or dark colours, defaulting to the system setting. It provides both the custom
 * palette and the padding through composition locals, then applies the matching Material colour
 * scheme.
 */
package com.ixderix.productive.core.presentation.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

private val lightPalette = ColorPalette(offWhite = Color(0xFFF4F4F0), dark = Color(0xFF2E2E2E))
private val darkPalette = ColorPalette(offWhite = Color(0xFF2A2A2D), dark = Color(0xFFE4E4E4))

/**
 * Outside ProductiveTheme this falls back to the light palette; because it is static, a change of
 * palette recomposes everything under the provider.
 */
val LocalColorPalette = staticCompositionLocalOf { lightPalette }

@Composable
fun ProductiveTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalColorPalette provides if (darkTheme) darkPalette else lightPalette,
        LocalPadding provides generalPadding
    ) {
        MaterialTheme(
            colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
            content = content
        )
    }
}
