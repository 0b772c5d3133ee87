/*
 * Draws one dashboard tile: a card holding an icon supplied by the caller, a bold headline, a
 * smaller caption and a full-width button whose label comes from a string resource. Only the
 * button reacts to taps, because onClick is passed to the button and the card itself has no click
 * handler.
 */
package com.ixderix.productive.dashboard.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding

/**
 * The button stays disabled unless the caller passes enabled = true, because the default is false.
 */
@Composable
fun DashboardInteractable(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    primaryText: String,
    secondaryText: String,
    onClick: () -> Unit,
    enabled: Boolean = false
) {
    // The medium padding is chained after the caller's modifier, so it sits inside whatever size
    // the caller sets and separates the card from its neighbours.
    Card(
        modifier = modifier.padding(LocalPadding.current.mediumPadding),
        colors = CardDefaults.cardColors(
            containerColor = LocalColorPalette.current.offWhite
        )
    ) {
        // fillMaxSize lets the column take the card's whole height, which leaves room for the
        // weighted spacers to share.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(LocalPadding.current.largePadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
        ) {
            // This spacer and the last one have equal weight, so they split any leftover height
            // evenly and keep the content vertically centred; spacedBy also adds a small gap next
            // to each spacer.
            Spacer(modifier = Modifier.weight(1f))
            icon()
            Text(
                text = primaryText,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = secondaryText,
                style = MaterialTheme.typography.labelMedium
            )
            // fillMaxWidth makes the button as wide as the column, so when the card is measured by
            // intrinsic width, the button's width follows the widest text or icon.
            FilledTonalButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                shape = RoundedCornerShape(6.dp),
                contentPadding = PaddingValues(4.dp)
            ) {
                Text(
                    text = stringResource(R.string.view_button),
                    style = MaterialTheme.typography.labelLarge
                )
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
