/*
 * Lets the user enter a product quantity and choose its quantity type in one row. The number field
 * appears only when the chosen type is not QuantityType.Unit. The row animates its size as the
 * field comes and goes. Every change, including opening or closing the type menu, goes out as an
 * AddProductOnEvent. The shown text, selected type, menu state and error flag are all read back
 * from AddProductState.
 */
package com.ixderix.productive.add_product.presentation.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.ixderix.productive.R
import com.ixderix.productive.add_product.presentation.viewmodel.AddProductOnEvent
import com.ixderix.productive.add_product.presentation.viewmodel.AddProductState
import com.ixderix.productive.core.presentation.general.AppTextField
import com.ixderix.productive.core.presentation.general.InputWithDropdown
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.image_processing.domain.model.QuantityType

@Composable
fun QuantityInput(
    state: AddProductState,
    onEvent: (AddProductOnEvent) -> Unit,
) {
    val padding = LocalPadding.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(padding.mediumPadding)
    ) {
        // A null quantityType also counts as not Unit, so the field shows before any type is
        // chosen. Picking Unit fades the field out and hands the row to the dropdown.
        AnimatedVisibility(
            modifier = Modifier.weight(2f),
            visible = state.quantityType != QuantityType.Unit,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The text is sent exactly as typed. The same errorQuantity flag also marks the
            // dropdown, so both controls show the error together.
            AppTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.quantity ?: "",
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                isError = state.errorQuantity,
                errorLabel = stringResource(R.string.quantity_error),
                onValueChange = { onEvent(AddProductOnEvent.SetQuantity(it)) }
            )
        }
        // Until a type is picked, the localized type label is shown instead. The menu offers every
        // QuantityType entry, labelled by its toString.
        InputWithDropdown(
            modifier = Modifier.weight(1f),
            expanded = state.quantityTypeMenuExpanded,
            onExpandedChange = { onEvent(AddProductOnEvent.SetQuantityMenuExpanded(it)) },
            displayedOption = state.quantityType?.toString() ?: stringResource(R.string.type),
            isError = state.errorQuantity,
            options = QuantityType.entries,
            formatting = { it.toString() },
            onClick = { onEvent(AddProductOnEvent.SetQuantityType(it)) }
        )
    }
}
