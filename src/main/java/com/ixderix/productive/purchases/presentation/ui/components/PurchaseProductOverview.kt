/*
 * Shows a product summary row: the product image on the left and a column of details on the right.
 * PurchaseProductOverview builds that column from CoreProduct fields and uses ProductInfoRow for
 * each icon-and-text line. Callers can append their own content below the built-in lines.
 */
package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.LibraryAdd
import androidx.compose.material.icons.rounded.ShoppingBag
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ixderix.productive.R
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.view_products.presentation.ui.product.ProductImage

@Composable
fun PurchaseProductOverview(
    size: Dp = 86.dp,
    coreProduct: CoreProduct,
    showName: Boolean = true,
    currency: String,
    additionalContent: @Composable () -> Unit
) {
    // Uses full width so the details column sits beside the image, with both centred vertically.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
    ) {
        // The image receives the same size value that sets its dimensions here, which defaults to
        // 86 dp.
        ProductImage(coreProduct.imageUrl, size)
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // When showName is false the column starts with the price line.
            if (showName) {
                Text(
                    text = coreProduct.name,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Bold
                )
            }
            // Passes the price and then the currency as the resource's two format arguments, so
            // the placeholders in base_price must follow that order.
            ProductInfoRow(
                text = stringResource(
                    R.string.base_price,
                    coreProduct.basePrice,
                    currency
                )
            ) {
                Icon(Icons.Rounded.ShoppingBag, contentDescription = null)
            }
            // The expiry and usage rows depend on independent flags, so zero, one or two of them
            // appear after the price.
            if (coreProduct.canExpire) {
                ProductInfoRow(text = stringResource(R.string.product_can_expire)) {
                    Icon(Icons.Default.DateRange, contentDescription = null)
                }
            }
            if (coreProduct.trackUsages) {
                ProductInfoRow(text = stringResource(R.string.usages_are_being_tracked)) {
                    Icon(Icons.Default.LibraryAdd, contentDescription = null)
                }
            }
            // Caller content goes last in the column, so it gets the same 2 dp spacing as the
            // built-in lines.
            additionalContent()
        }
    }
}

@Composable
fun ProductInfoRow(
    text: String,
    icon: @Composable () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
    ) {
        // The icon goes before the text, and the callers above pass icons without a content
        // description, so screen readers get only the text.
        icon()
        Text(
            text = text
        )
    }
}
