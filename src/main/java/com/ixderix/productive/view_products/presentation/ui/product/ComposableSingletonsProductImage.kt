/*
 * A loading placeholder: a 32 dp circular progress indicator padded by the theme's small padding,
 * usable wherever a composable slot has an AnimatedVisibilityScope receiver.
 */
package com.ixderix.productive.view_products.presentation.ui.product

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixderix.productive.core.presentation.theme.LocalPadding

/**
 * The lambda's AnimatedVisibilityScope receiver only fixes the slot type it fits; the body never
 * uses the scope.
 */
val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier
            .size(32.dp)
            .padding(LocalPadding.current.smallPadding)
    )
}
