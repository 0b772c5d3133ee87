package com.ixderix.productive.core.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * offWhite and dark default to Color.Unspecified, so they have no colour until a theme supplies
 * one.
 */
data class ColorPalette(
    val offWhite: Color = Color.Unspecified,
    val dark: Color = Color.Unspecified
)
