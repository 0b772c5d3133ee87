/*
 * Shows the loaded product's past purchases in a modal bottom sheet: a heading, a count, an export
 * button and a scrollable list, newest purchase first. Nothing is drawn unless state.showPurchases
 * is true and state.product is non-null. Dismissal is only reported through onDismiss, so the
 * sheet stays up until the state's flag turns false.
 */
package com.ixderix.productive.product_details.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.general.ExportButton
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.core.util.TextUtils
import com.ixderix.productive.product_details.presentation.viewmodel.ProductState
import com.ixderix.productive.view_products.data.model.ProductWithPurchase
import com.ixderix.productive.view_products.presentation.ui.product.Product

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OldPurchasesSheet(
    state: ProductState,
    currency: String,
    onDismiss: () -> Unit
) {
    val product = state.product
    val context = LocalContext.current

    if (state.showPurchases && product != null) {
        ModalBottomSheet(onDismissRequest = { onDismiss() }) {
            // Sorting by purchaseDate descending puts the newest purchase at the top. Each
            // purchase is paired with the one product, so the shared Product row and the export
            // text can both take ProductWithPurchase. The list is rebuilt on every recomposition
            // of the sheet.
            val products = state.purchases
                .sortedByDescending { it.purchaseDate }
                .map { ProductWithPurchase(product, it) }

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
            ) {
                Text(
                    text = stringResource(R.string.old_purchases_caps),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(R.string.showing_purchases, state.purchases.size)
                )
                Text(
                    stringResource(R.string.you_can_export_this_list_to_any_app),
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier.padding(top = LocalPadding.current.smallPadding)
                )
                // Exports the same sorted list that is shown, so the exported order matches the
                // on-screen order.
                ExportButton(TextUtils.convertProductsToStringNullable(products, context, currency))

                LazyColumn {
                    items(products) {
                        Product(productWithPurchase = it, currency = currency)
                    }
                }
            }
        }
    }
}
