/*
 * Lays out a dashboard sheet as a full-width, horizontally centered column: a bold header, a line
 * with the product count, a centered subtitle, caller-supplied content, then a lazily built list
 * of product rows. Each ProductWithPurchaseNotNull is rebuilt as a ProductWithPurchase, so the
 * shared Product row can draw it with the given emphasis and currency.
 */
package com.ixderix.productive.dashboard.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.purchases.domain.model.ProductWithPurchaseNotNull
import com.ixderix.productive.view_products.data.model.ProductWithPurchase
import com.ixderix.productive.view_products.presentation.helper.ProductEmphasis
import com.ixderix.productive.view_products.presentation.ui.product.Product

@Composable
fun DashboardSheetContent(
    header: String,
    subtitle: String,
    content: @Composable () -> Unit,
    products: List<ProductWithPurchaseNotNull>,
    emphasis: ProductEmphasis,
    currency: String
) {
    // Gaps between children come from LocalPadding.current, so they follow whatever padding the
    // surrounding composition provides.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = header,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
        // The count shown is products.size, so it always matches the rows below, and it reads zero
        // when the list is empty.
        Text(
            text = stringResource(
                R.string.showing_products,
                products.size
            ),
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            text = subtitle,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
        // The caller's content is drawn between the subtitle and the list, so anything passed in
        // sits above the product rows.
        content()
        // Rows are composed lazily as they scroll into view, and items is given no key, so rows
        // are tracked by position.
        LazyColumn {
            items(products) { item ->
                with(item) {
                    // The purchase is passed in as latestPurchaseDetails, which lets the row type
                    // from view_products be reused as it is.
                    Product(
                        productWithPurchase = ProductWithPurchase(
                            coreProduct = coreProduct,
                            latestPurchaseDetails = purchase
                        ),
                        emphasis = emphasis,
                        currency = currency
                    )
                }
            }
        }
    }
}
