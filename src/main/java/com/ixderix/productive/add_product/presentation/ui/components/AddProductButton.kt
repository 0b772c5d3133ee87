/*
 * Renders a full-width tonal button for the add-product action that shows an input error in its
 * own label and color. When the state carries errorInput, that text becomes the label in place of
 * the localized default, and the container takes the error color. The button is disabled while
 * processingImage is true, so clicks cannot fire during processing.
 */
package com.ixderix.productive.add_product.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixderix.productive.R
import com.ixderix.productive.add_product.presentation.viewmodel.AddProductState
import com.ixderix.productive.core.presentation.theme.LocalPadding

@Composable
fun AddProductButton(
    state: AddProductState,
    onClick: () -> Unit
) {
    val buttonText = state.errorInput ?: stringResource(R.string.add_new_product)
    // Only the container color is swapped on error; every other color, including content, stays at
    // the tonal default.
    val colors = if (state.errorInput != null) {
        ButtonDefaults.filledTonalButtonColors(
            containerColor = MaterialTheme.colorScheme.errorContainer
        )
    } else {
        ButtonDefaults.filledTonalButtonColors()
    }

    FilledTonalButton(
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth(),
        enabled = !state.processingImage,
        colors = colors
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has a null content description, so accessibility services read only the
            // label. Padding is applied after the 24dp size, so it falls inside that box and
            // shrinks the drawn icon rather than adding space beyond it.
            Icon(
                painter = painterResource(R.drawable.detect),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = LocalPadding.current.smallPadding)
            )
            Text(text = buttonText)
        }
    }
}
