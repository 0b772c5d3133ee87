/*
 * Shows a modal bottom sheet for setting up an automatic action, with a usage count, a time period
 * and days of the week, and it is visible only while state.showAutoActionSheet is true. Every
 * field is read from ViewProductsState, and every edit is sent back as a ProductsOnEvent, so the
 * sheet keeps no form data of its own. Typed text or a chosen period appears only after the
 * handler writes it back into state. The only local state is whether the period dropdown is open.
 * Dismissing the sheet sends CancelSelection, and the save button sends InsertAutoAction.
 */
package com.ixderix.productive.view_products.presentation.ui.auto_action

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.ixderix.productive.R
import com.ixderix.productive.auto_actions.data.model.TimePeriod
import com.ixderix.productive.auto_actions.data.model.getString
import com.ixderix.productive.core.presentation.general.AppTextField
import com.ixderix.productive.core.presentation.general.InputWithDropdown
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.view_products.presentation.viewmodel.ProductsOnEvent
import com.ixderix.productive.view_products.presentation.viewmodel.ViewProductsState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoActionSheet(
    state: ViewProductsState,
    onEvent: (ProductsOnEvent) -> Unit
) {
    // This is remembered outside the visibility check, so an open or closed menu keeps its value
    // while the sheet is hidden and shown again.
    var timePeriodMenu by remember { mutableStateOf(false) }
    // getString needs a Context, so it is read once here and used both for the displayed period
    // and for the per-option formatting lambda.
    val context = LocalContext.current

    if (state.showAutoActionSheet) {
        // Swiping the sheet away or tapping outside it sends CancelSelection rather than hiding
        // the sheet locally; it closes only when the handler clears showAutoActionSheet.
        ModalBottomSheet(
            onDismissRequest = { onEvent(ProductsOnEvent.CancelSelection) }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalPadding.current.largePadding),
                verticalArrangement = Arrangement.spacedBy(
                    LocalPadding.current.mediumPadding
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.automatic_actions_caps),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )

                Text(
                    text = stringResource(id = R.string.auto_action_exp),
                    style = MaterialTheme.typography.labelMedium
                )

                // After the label, the weights give the text field one third and the dropdown two
                // thirds of the remaining width. For example, 300dp left over (before spacing)
                // splits into 100dp and 200dp.
                Row(
                    modifier = Modifier.fillMaxWidth().animateContentSize(),
                    horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.usages),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge
                    )
                    // A null count is shown as an empty field. The Number keyboard only chooses
                    // which keyboard appears, and the raw text goes to SetUsagesAmount unparsed,
                    // with the error outline driven by state.errorQuantity.
                    AppTextField(
                        modifier = Modifier.weight(1f),
                        value = state.usagesAmount ?: "",
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                        isError = state.errorQuantity,
                        onValueChange = { onEvent(ProductsOnEvent.SetUsagesAmount(it)) }
                    )
                    // The placeholder string is shown until a period is chosen. onExpandedChange
                    // ignores its argument and simply flips the local flag, and the options are
                    // all TimePeriod entries in declaration order.
                    InputWithDropdown(
                        modifier = Modifier.weight(2f),
                        displayedOption = state.timePeriod?.getString(context) ?: stringResource(
                            R.string.time_period
                        ),
                        options = TimePeriod.entries,
                        expanded = timePeriodMenu,
                        onExpandedChange = { timePeriodMenu = !timePeriodMenu },
                        formatting = { it.getString(context) },
                        onClick = { onEvent(ProductsOnEvent.SetTimePeriod(it)) }
                    )
                }

                // The day picker shares this sheet's state and event callback.
                DaysOfWeekButtons(state = state, onEvent = onEvent)

                // Saving only sends InsertAutoAction, and the sheet itself does no checks before
                // sending it.
                FilledTonalButton(
                    onClick = { onEvent(ProductsOnEvent.InsertAutoAction) },
                    modifier = Modifier.fillMaxWidth(),
                    content = { Text(text = stringResource(id = R.string.save)) }
                )
            }
        }
    }
}
