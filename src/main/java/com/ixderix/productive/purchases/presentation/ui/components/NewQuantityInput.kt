/*
 * Renders one full-width row with a bold label and a numeric text field for a purchase's quantity.
 * The field's value comes from the purchase passed in. Each edit is only forwarded to `onEvent` as
 * `PurchaseEvent.SetQuantity`, so the field shows a new number only after the caller supplies an
 * updated purchase.
 */
package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.general.AppTextField
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.purchases.domain.model.ProductWithPurchaseNotNull
import com.ixderix.productive.purchases.presentation.viewmodel.PurchaseEvent

@Composable
fun NewQuantityInput(
    productWithPurchaseNotNull: ProductWithPurchaseNotNull,
    onEvent: (PurchaseEvent) -> Unit,
) {
    // Read on each recomposition, so the field always mirrors the latest purchase state passed in.
    val quantity = productWithPurchaseNotNull.purchase.quantity
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
    ) {
        // The label is a formatted string resource whose argument is the product's quantity type.
        Text(
            text = stringResource(
                R.string.quantity_caps,
                productWithPurchaseNotNull.coreProduct.quantityType
            ),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge,
        )
        // A quantity of 0 displays as an empty field; any other value shows as its decimal text,
        // e.g. 12 shows "12".
        AppTextField(
            value =
                if (quantity == 0) {
                    ""
                } else {
                    quantity.toString()
                },
            onValueChange = { onEvent(PurchaseEvent.SetQuantity(it)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            )
        )
    }
}
