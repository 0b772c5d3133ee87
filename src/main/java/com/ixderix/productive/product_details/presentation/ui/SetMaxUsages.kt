/*
 * Shows a product's maximum usages in a card and lets the user change it. There are two ways to do
 * that: a one-tap button that uses the rounded average usages, or a dialog with a text field. Both
 * paths emit ProductOnEvent.SetMaxUsages carrying a String, so any parsing happens in whatever
 * handles onEvent. Whether the dialog is open is held locally in showDialog, which the card's Set
 * button sets and the dialog's buttons clear.
 */
package com.ixderix.productive.product_details.presentation.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import com.ixderix.productive.R
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.presentation.general.AppTextField
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.product_details.presentation.viewmodel.ProductOnEvent

import kotlin.math.roundToInt

@Composable
fun SetMaxUsages(
    product: CoreProduct,
    averageUsages: Double?,
    onEvent: (ProductOnEvent) -> Unit
) {
    // Kept by remember, so it survives recomposition but starts again as false if the composable
    // leaves the composition.
    var showDialog by remember {
        mutableStateOf(false)
    }

    // animateContentSize smooths height changes, such as when the average button appears or
    // disappears.
    Card(
        modifier = Modifier.animateContentSize(),
        colors = CardDefaults.cardColors(
            containerColor = LocalColorPalette.current.offWhite
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalPadding.current.largePadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
        ) {
            Text(
                text = stringResource(id = R.string.maximum_usages),
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(id = R.string.max_usages_exp),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // When a limit is set, it shows the stored number followed by a localized suffix. When
            // maxUsages is null, it shows a not-set label instead.
            Text(
                text = if (product.maxUsages != null) {
                    "${product.maxUsages} ${stringResource(id = R.string.usages_caps)}"
                } else {
                    stringResource(id = R.string.amount_not_set_caps)
                },
                style = MaterialTheme.typography.bodyLarge
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // The shortcut is offered only for a positive average, so null, zero or negative
                // averages show just the Set button. Kotlin's roundToInt rounds ties upward, so
                // 2.5 gives 3 and 2.4 gives 2.
                if (averageUsages != null && averageUsages > 0.0) {
                    FilledTonalButton(
                        onClick = { onEvent(ProductOnEvent.SetMaxUsages(averageUsages.roundToInt().toString())) }
                    ) {
                        // The label uses the same rounded value that the click sends, so the
                        // number shown always matches the number applied.
                        Text(text = stringResource(id = R.string.set_by_average, averageUsages.roundToInt()))
                    }
                }
                // Only opens the dialog; nothing is emitted until Save is pressed.
                FilledTonalButton(onClick = { showDialog = true }) {
                    Text(text = stringResource(id = R.string.set))
                }
            }
        }
    }

    if (showDialog) {
        // Created inside the if, so the state is dropped when the dialog closes and reseeded from
        // product.maxUsages each time it reopens. A null limit starts the field empty.
        var fieldValue by remember {
            mutableStateOf(product.maxUsages?.toString() ?: "")
        }

        // Tapping outside or pressing back closes the dialog without emitting, which discards the
        // typed text. Save forwards the field text as typed, because the Number keyboard only
        // affects the on-screen keyboard and does not filter input.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                FilledTonalButton(
                    onClick = {
                        onEvent(ProductOnEvent.SetMaxUsages(fieldValue))
                        showDialog = false
                    }
                ) {
                    Text(text = stringResource(id = R.string.save))
                }
            },
            title = {
                Text(text = "Provide the amount of usages for your product")
            },
            text = {
                AppTextField(
                    value = fieldValue,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    onValueChange = { fieldValue = it }
                )
            }
        )
    }
}
