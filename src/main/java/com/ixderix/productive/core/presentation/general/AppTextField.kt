/*
 * Draws a text input inside a rounded, tinted box, with optional leading and trailing icons and an
 * error label that fades in below it. The field's own focus, tracked locally, and the caller's
 * isError flag together pick target colors for the icons and the background, and each color
 * animates toward its new target. The text is not held here: each edit goes out through
 * onValueChange and only appears once the caller passes the new string back in as value.
 */
package com.ixderix.productive.core.presentation.general

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import com.ixderix.productive.core.presentation.theme.LocalPadding

@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    value: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    readOnly: Boolean = false,
    isError: Boolean = false,
    errorLabel: String? = null,
    onValueChange: (String) -> Unit
) {
    // Local to this call and set only by the text field's focus callback, so it follows the focus
    // of the editor itself, not of the icons or the box.
    var isFocused by remember { mutableStateOf(false) }
    // Error outranks focus, so with isError true the icons stay error-colored even while focused;
    // otherwise focused gives primary and unfocused gives onSecondaryContainer.
    val iconColor by animateColorAsState(
        if (isError) MaterialTheme.colorScheme.error
        else if (isFocused) MaterialTheme.colorScheme.primary
        else MaterialTheme.colorScheme.onSecondaryContainer, label = ""
    )
    // Follows the same priority as the icon color; focus raises the container alpha from 0.3 to
    // 0.7, so the background grows more opaque while editing.
    val backgroundColor by animateColorAsState(
        if (isError) MaterialTheme.colorScheme.errorContainer
        else if (isFocused) MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.7f)
        else MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.3f), label = ""
    )

    // animateContentSize smooths the height change when the error label appears or disappears, and
    // IntrinsicSize.Min sizes the column to its children's minimum intrinsic height.
    Column(
        modifier = modifier
            .animateContentSize()
            .height(IntrinsicSize.Min),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
    ) {
        // The background is applied before the padding, so the tint also covers the padded area;
        // vertical padding is larger than horizontal.
        Box(
            modifier = Modifier
                .background(backgroundColor, shape = RoundedCornerShape(LocalPadding.current.smallPadding))
                .padding(
                    start = LocalPadding.current.mediumPadding,
                    top = LocalPadding.current.largePadding,
                    end = LocalPadding.current.mediumPadding,
                    bottom = LocalPadding.current.largePadding
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding),
                verticalAlignment = Alignment.Top
            ) {
                // Both icons have no content description and share the animated tint.
                if (leadingIcon != null) {
                    Icon(
                        imageVector = leadingIcon,
                        contentDescription = null,
                        tint = iconColor
                    )
                }
                // weight(1f) gives the text the row's width left over after any icons, so the
                // icons keep their own size.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged { isFocused = it.isFocused },
                    readOnly = readOnly,
                    textStyle = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onSecondaryContainer
                    ),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions
                )
                if (trailingIcon != null) {
                    Icon(
                        imageVector = trailingIcon,
                        contentDescription = null,
                        tint = iconColor
                    )
                }
            }
        }
        // Visible only when an error is flagged and a label is given; isError with a null label
        // changes the colors but adds no text.
        AnimatedVisibility(
            visible = isError && errorLabel != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Smart-cast guard for Text; if errorLabel turns null while the label is still fading
            // out, it renders nothing instead.
            if (errorLabel != null) {
                Text(
                    text = errorLabel,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
