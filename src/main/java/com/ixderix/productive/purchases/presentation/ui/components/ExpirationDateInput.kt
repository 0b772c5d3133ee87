/*
 * Shows a labelled expiration-date row for a purchase, with a button that displays the stored date
 * or a pick-date prompt. Tapping the button sets local showDialog state, which opens a Material 3
 * date picker dialog. Confirming a chosen date sends a SetExpirationDate event to onEvent and
 * closes the dialog. The button text only changes once the caller passes in an updated product.
 */
package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.core.util.DateUtils
import com.ixderix.productive.purchases.domain.model.ProductWithPurchaseNotNull
import com.ixderix.productive.purchases.presentation.viewmodel.PurchaseEvent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpirationDateInput(
    productWithPurchaseNotNull: ProductWithPurchaseNotNull,
    onEvent: (PurchaseEvent) -> Unit
) {
    // Remembered so the dialog stays open across recompositions until it is dismissed or a date is
    // confirmed.
    var showDialog by remember { mutableStateOf(false) }
    // Each day's millis value is compared with the current moment, so a day whose value is already
    // past, such as today's UTC midnight, is disabled.
    val selectableDates = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean =
            utcTimeMillis > System.currentTimeMillis() // only moments after now can be picked
    }
    val datePickerState = rememberDatePickerState(selectableDates = selectableDates)
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
    ) {
        Text(
            text = stringResource(id = R.string.expiration_date_caps),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
        FilledTonalButton(
            onClick = { showDialog = true },
            shape = RoundedCornerShape(4.dp)
        ) {
            // A null expirationDate means no date is stored yet, so the pick-date prompt is shown
            // instead of a formatted date.
            Text(
                productWithPurchaseNotNull.purchase.expirationDate
                    ?.let{DateUtils.longToDateFormat(it)}
                    ?: stringResource(id = R.string.pick_date_caps)
            )
        }
        if (showDialog) {
            DatePickerDialog(
                onDismissRequest = { showDialog = false },
                confirmButton = {
                    FilledTonalButton(
                        onClick = {
                            datePickerState.selectedDateMillis?.let {
                                onEvent(PurchaseEvent.SetExpirationDate(it))
                                showDialog = false
                            }
                        }
                    ) {
                        Text(text = "OK")
                    }
                }
            ) {
                // The state is remembered outside the dialog, so the last selection is still shown
                // when the dialog is reopened.
                DatePicker(state = datePickerState)
            }
        }
    }
}
