/*
 * Shows a labeled checkbox bound to the addPurchaseOnFinish flag of the state. The checkbox only
 * reads that flag and reports each change as a SetNewPurchase event. It never changes the state
 * itself, so the box flips only after the caller handles the event and passes back updated state.
 */
package com.ixderix.productive.add_product.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ixderix.productive.R
import com.ixderix.productive.add_product.presentation.viewmodel.AddProductOnEvent
import com.ixderix.productive.add_product.presentation.viewmodel.AddProductState

@Composable
fun AddPurchaseSwitch(
    state: AddProductState,
    onEvent: (AddProductOnEvent) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.add_new_purchase),
            style = MaterialTheme.typography.labelLarge
        )
        // The weighted spacer absorbs all leftover width, which keeps the label at the start and
        // pushes the checkbox to the row's end.
        Spacer(Modifier.weight(1f))
        Checkbox(
            checked = state.addPurchaseOnFinish,
            onCheckedChange = { onEvent(AddProductOnEvent.SetNewPurchase(it)) }
        )
    }
}
