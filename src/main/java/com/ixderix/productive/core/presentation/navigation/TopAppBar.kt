/*
 * Draws a full-width header row placed below the status bar. The row holds a back-arrow button
 * that calls onPop and a title in the theme's titleLarge style. Its items are separated by the
 * medium padding from LocalPadding. A trailing weighted spacer keeps the button and title at the
 * start of the row.
 */
package com.ixderix.productive.core.presentation.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixderix.productive.core.presentation.theme.LocalPadding

@Composable
fun TopAppBar(
    title: String,
    onPop: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding(),
        horizontalArrangement = Arrangement.spacedBy(space = LocalPadding.current.mediumPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = { onPop() }
        ) {
            // The auto-mirrored icon flips horizontally in right-to-left layouts, so it still
            // points toward the start edge.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBackIos,
                contentDescription = "Pop Action"
            )
        }
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge
        )
        // Weight 1f makes the spacer fill the remaining width, which keeps the button and title
        // pinned to the start.
        Spacer(modifier = Modifier.weight(1f))
    }
}
