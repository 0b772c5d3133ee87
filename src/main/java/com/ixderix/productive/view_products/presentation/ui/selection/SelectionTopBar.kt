/*
 * Draws the action bar shown while products are being multi-selected, driven entirely by
 * ViewProductsState. Every tap is forwarded as a ProductsOnEvent, so the bar never changes state
 * itself and only updates when new state arrives. Whether selection mode is on comes from the
 * selected products list being non-empty. That flag drives both the fade-in alpha and whether the
 * system back press is captured. The row holds cancel, the filtered selection-type buttons and
 * confirm, with the current type's label below it.
 */
package com.ixderix.productive.view_products.presentation.ui.selection

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.view_products.presentation.viewmodel.ProductsOnEvent
import com.ixderix.productive.view_products.presentation.viewmodel.ViewProductsState

@Composable
fun SelectionTopBar(
    state: ViewProductsState,
    includeAutoAction: Boolean,
    onEvent: (ProductsOnEvent) -> Unit
) {
    // Selection mode has no flag of its own; it is on exactly when at least one product is
    // selected.
    val isSelecting = state.selectedProducts.isNotEmpty()
    // Animates toward 1 while selecting and toward 0 otherwise, so selecting the first product
    // fades the bar in and clearing the last fades it out.
    val throttleAlpha by animateFloatAsState(targetValue = if (isSelecting) 1f else 0f, label = "")

    // Captures back presses only while selecting, so outside selection mode they fall through to
    // other handlers; when active it sends the same CancelSelection as the arrow button.
    BackHandler(isSelecting) { onEvent(ProductsOnEvent.CancelSelection) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(alpha = throttleAlpha)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Horizontal scrolling keeps every button reachable when they overflow the width, for
        // example when showAllOptions reveals all five types.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .horizontalScroll(state = rememberScrollState()),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { onEvent(ProductsOnEvent.CancelSelection) }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                    contentDescription = null
                )
            }

            // Declaration order of the entries sets button order. AUTO_ACTION is dropped unless
            // includeAutoAction is set, and non-general types also need showAllOptions. With both
            // flags false, only PURCHASE and DELETION appear.
            SelectionType.entries.filter {
                if (!includeAutoAction) it != SelectionType.AUTO_ACTION else true
            }.forEach { selectionType ->
                if ((state.showAllOptions) || (selectionType.general)) {
                    // The highlight colour follows state.selectionType, so a tapped button only
                    // turns primary once the resulting state comes back.
                    IconButton(onClick = { onEvent(ProductsOnEvent.ChooseSelectionType(selectionType)) }) {
                        selectionType.IconComposable(
                            color = if (selectionType == state.selectionType) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.onBackground
                        )
                    }
                }
            }

            // Carries no payload, so whatever handles it must read the chosen type and selected
            // products from its own state.
            IconButton(onClick = { onEvent(ProductsOnEvent.HandleSelection) }) {
                Icon(imageVector = Icons.Outlined.Check, contentDescription = null)
            }
        }

        // Nothing is drawn while no type is chosen; animateContentSize on the Column animates the
        // height change when the label appears or disappears.
        state.selectionType?.let { currentType ->
            currentType.TextComposable(
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyLarge,
                weight = FontWeight.Bold
            )
        }
    }
}
