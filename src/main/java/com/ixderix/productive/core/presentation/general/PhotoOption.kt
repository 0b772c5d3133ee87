/*
 * Draws an icon and its text label side by side, centred vertically and spaced by the medium
 * padding that ProductiveTheme puts into LocalPadding.
 */
package com.ixderix.productive.core.presentation.general

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixderix.productive.core.presentation.theme.LocalPadding

/**
 * Button content: an icon followed by its label.
 */
@Composable
fun PhotoOption(
    @StringRes contentText: Int,
    @DrawableRes icon: Int
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding)
    ) {
        // contentDescription is null because the label beside the icon already names the option;
        // the icon is fixed at 24 dp whatever the drawable's own size.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(text = stringResource(contentText))
    }
}
