/*
 * Shows the product's base price as a text field and a slider side by side. Both controls read
 * state.basePrice and report every edit, typed or dragged, only as a SetPrice event, so they stay
 * in step through the updated state.
 */
package com.ixderix.productive.add_product.presentation.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.ixderix.productive.add_product.presentation.viewmodel.AddProductOnEvent
import com.ixderix.productive.add_product.presentation.viewmodel.AddProductState
import com.ixderix.productive.core.presentation.general.AppTextField
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.core.util.InputUtils

import kotlin.math.roundToInt

@Composable
fun PriceInput(
    state: AddProductState,
    onEvent: (AddProductOnEvent) -> Unit,
    currency: String
) {
    val padding = LocalPadding.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(padding.mediumPadding)
    ) {
        // Parses the stored price text, using 0 when it is null or not a number, and animates
        // toward it so the slider thumb glides after typed input instead of jumping.
        val animatedValue by animateFloatAsState(state.basePrice?.toFloatOrNull() ?: 0f, label = "")

        // The currency is appended for display and removed on change, along with any spaces, so
        // only the number is sent: typing "125€" with currency "€" sends SetPrice("125").
        AppTextField(
            modifier = Modifier.weight(1f),
            value = (state.basePrice ?: "") + currency,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            isError = state.errorPrice,
            onValueChange = {
                onEvent(AddProductOnEvent.SetPrice(it.replace(currency, "").replace(" ", "")))
            }
        )
        // Dragged values are rounded to whole units, so 12.6 is sent as "13".
        Slider(
            value = animatedValue,
            modifier = Modifier.weight(3f),
            valueRange = 0f..InputUtils.SLIDER_MAX,
            onValueChange = { onEvent(AddProductOnEvent.SetPrice(it.roundToInt().toString())) }
        )
    }
}
