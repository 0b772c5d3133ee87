/*
 * Shows usage counter controls for one purchase: a usage total, minus and plus buttons, and an
 * EMPTIED button. Each control reports through onEvent as a ProductOnEvent and never changes the
 * purchase itself. Nothing is shown unless the purchase has a usageAmount and the product tracks
 * usages. Each click handler is remembered with currentPurchase and onEvent as keys, so a new
 * lambda is built only when either changes, and it always captures the current purchase.
 */
package com.ixderix.productive.product_details.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixderix.productive.R
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.product_details.presentation.viewmodel.ProductOnEvent
import com.ixderix.productive.purchases.data.model.PurchaseDetails

@Composable
fun UsagesCounterDisplay(
    currentPurchase: PurchaseDetails,
    coreProduct: CoreProduct,
    onEvent: (ProductOnEvent) -> Unit
) {
    // This one check gates the total text, the counter row and the EMPTIED button together.
    if (currentPurchase.usageAmount != null && coreProduct.trackUsages) {
        Text(
            text = "${currentPurchase.usageAmount} USAGES",
            fontWeight = FontWeight.Bold,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding),
        ) {
            // Without currentPurchase as a key, the remembered lambda would keep sending the
            // purchase seen on first composition after the purchase is updated.
            val onDecrement = remember(currentPurchase, onEvent) {
                {
                    // A decrement is sent only while the count is above zero: at 1 the minus
                    // button sends -1 once, and at 0 it does nothing.
                    if (currentPurchase.usageAmount > 0) onEvent(
                        ProductOnEvent.ChangeUsage(
                            -1,
                            currentPurchase
                        )
                    )
                }
            }
            FilledTonalIconButton(
                onClick = onDecrement
            ) { Icon(Icons.Rounded.Remove, null) }
            Icon(
                painter = painterResource(R.drawable.usages),
                contentDescription = null,
                modifier = Modifier.size(64.dp)
            )
            // There is no upper bound here; each click sends +1 with the captured purchase.
            val onIncrement = remember(currentPurchase, onEvent) {
                {
                    onEvent(
                        ProductOnEvent.ChangeUsage(
                            1,
                            currentPurchase
                        )
                    )
                }
            }
            FilledTonalIconButton(
                onClick = onIncrement
            ) { Icon(Icons.Rounded.Add, null) }
        }
        // The whole purchase goes into EmptyPurchase; what emptying does is left to the onEvent
        // handler.
        val onEmpty = remember(currentPurchase, onEvent) {
            {
                onEvent(ProductOnEvent.EmptyPurchase(currentPurchase))
            }
        }
        FilledTonalButton(
            onClick = onEmpty,
        ) { Text(text = "EMPTIED") }
    }
}
