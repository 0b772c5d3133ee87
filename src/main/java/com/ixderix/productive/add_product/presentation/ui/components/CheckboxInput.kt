/*
 * Renders a labelled checkbox inside a rounded, tinted card, with optional extra content that
 * fades in only while the box is checked. The row holds the checkbox, icon and label, followed by
 * optional inline content; optional content below the row uses the same checked-driven visibility.
 */
package com.ixderix.productive.add_product.presentation.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixderix.productive.core.presentation.theme.LocalPadding

/**
 * Callers own the checked state and must update it from onCheckedChange for the box to toggle.
 */
@Composable
fun CheckboxInput(
    modifier: Modifier = Modifier,
    icon:@Composable () -> Unit,
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    rowContent: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
) {
    // The tint is drawn at 0.7 alpha when enabled and 0.0 when disabled, so a disabled input shows
    // no card colour at all. The corner radius reuses the medium padding value.
    Box(
        modifier = modifier.background(
            color = MaterialTheme.colorScheme.secondaryContainer.copy(if (enabled) 0.7f else 0.0f),
            shape = RoundedCornerShape(LocalPadding.current.mediumPadding)
        )
    ) {
        // animateContentSize lets the card grow and shrink smoothly when bottomContent appears or
        // disappears, instead of jumping to its new height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(LocalPadding.current.smallPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The row also animates its size, so layout changes caused by rowContent fading in or
            // out are eased.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    enabled = enabled
                )
                icon()
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodyLarge
                )
                // This spacer and the one after rowContent both have weight 1f, so they split the
                // leftover width equally. That centres rowContent between the label and the row's
                // end.
                Spacer(Modifier.weight(1f))
                // A null rowContent adds nothing. Otherwise it is kept in the row but is visible
                // only while checked is true.
                rowContent?.let {
                    AnimatedVisibility(
                        visible = checked,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        it()
                    }
                }
                Spacer(Modifier.weight(1f))
            }
            // bottomContent sits under the row, full width and centred. It follows the same
            // checked-only fade rule as rowContent.
            bottomContent?.let {
                AnimatedVisibility(
                    visible = checked,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    it()
                }
            }

        }
    }
}
