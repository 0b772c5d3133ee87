/*
 * Renders a product's detail card with a header row and a row of totals. The header row holds the
 * PurchaseProductOverview for the product, with a Details button that emits
 * ProductOnEvent.OpenOldPurchases through onEvent. Below it, a wrapping row shows the purchase
 * count and the total spent. The composable keeps no state of its own: every value comes from its
 * parameters, and its only output is the event it passes to onEvent. Padding sizes and the card
 * colour are read from the LocalPadding and LocalColorPalette composition locals.
 */
package com.ixderix.productive.product_details.presentation.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixderix.productive.R
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.core.util.PriceUtils
import com.ixderix.productive.product_details.presentation.viewmodel.ProductOnEvent
import com.ixderix.productive.purchases.presentation.ui.components.PurchaseProductOverview

/**
 * The opt-in is required because FlowRow, used for the totals row, belongs to the experimental
 * layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BaseProductDetails(
    product: CoreProduct,
    totalPurchases: Int,
    totalSpent: Double,
    onEvent: (ProductOnEvent) -> Unit,
    currency: String,
) {
    // animateContentSize makes the card animate to its new size when recomposition changes its
    // content's measured size, instead of jumping.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = LocalColorPalette.current.offWhite
        ),
        modifier = Modifier.animateContentSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalPadding.current.largePadding),
            verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The button is passed to PurchaseProductOverview as its trailing content lambda,
                // so where it is placed inside the overview is decided by that composable.
                PurchaseProductOverview(100.dp, product, false, currency) {
                    // The button is enabled only when totalPurchases > 0: with 0 purchases it is
                    // disabled and OpenOldPurchases is never sent, while with 3 purchases a tap
                    // sends the event.
                    FilledTonalButton(
                        onClick = { onEvent(ProductOnEvent.OpenOldPurchases) },
                        enabled = totalPurchases > 0,
                        contentPadding = PaddingValues(
                            start = 8.dp,
                            top = 4.dp,
                            end = 8.dp,
                            bottom = 4.dp
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(LocalPadding.current.smallPadding)
                    ) {
                        Text(text = stringResource(R.string.details))
                    }
                }
            }

            // FlowRow lets the two totals sit side by side and wraps the second one onto a new
            // line when the width is too small; SpaceAround spreads the leftover space around each
            // item.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalPadding.current.mediumPadding),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalArrangement = Arrangement.SpaceAround,
            ) {
                Text(
                    text = stringResource(
                        R.string.total_purchases,
                        totalPurchases
                    ),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge
                )

                // totalSpent is formatted by PriceUtils.format and currency is passed as a
                // separate format argument, so the string resource decides the order of amount and
                // currency.
                Text(
                    text = stringResource(
                        R.string.total_spent,
                        PriceUtils.format(totalSpent),
                        currency
                    ),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}
