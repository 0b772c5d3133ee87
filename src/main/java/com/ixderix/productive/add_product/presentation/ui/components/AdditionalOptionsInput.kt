/*
 * Shows two checkbox rows for the add-product form, each bound to one boolean in AddProductState,
 * and reports every toggle to the caller through onEvent instead of changing anything itself.
 * Because each checkbox reads its checked value from state, it only shows a change once the caller
 * supplies an updated state.
 */
package com.ixderix.productive.add_product.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixderix.productive.R
import com.ixderix.productive.add_product.presentation.viewmodel.AddProductOnEvent
import com.ixderix.productive.add_product.presentation.viewmodel.AddProductState
import com.ixderix.productive.core.presentation.theme.LocalPadding

@Composable
fun AdditionalOptionsInput(state: AddProductState, onEvent: (AddProductOnEvent) -> Unit) {
    // Row spacing comes from the theme's LocalPadding, so it follows whatever padding values are
    // currently provided.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.largePadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has a null contentDescription, so accessibility services rely on the text label
        // alone.
        CheckboxInput(
            icon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) },
            text = stringResource(R.string.product_can_expire),
            checked = state.canProductExpire,
            onCheckedChange = {
                onEvent(AddProductOnEvent.SetCanProductExpire(it))
            }
        )
        // The lambda's argument is the new checked value and goes unchanged into SetTrackUsages.
        CheckboxInput(
            icon = { Icon(imageVector = Icons.Default.Refresh, contentDescription = null) },
            text = stringResource(R.string.track_product_usages),
            checked = state.trackUsagesOfProduct,
            onCheckedChange = {
                onEvent(AddProductOnEvent.SetTrackUsages(it))
            }
        )
    }
}
