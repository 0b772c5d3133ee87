package com.ixderix.productive.core.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * offWhite defaults to Color.Unspecified, so it has no colour until a theme supplies one.
 */
data class ColorPalette(
    val offWhite: Color = Color.Unspecified
)
