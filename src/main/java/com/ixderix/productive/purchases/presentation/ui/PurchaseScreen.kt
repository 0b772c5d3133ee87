/*
 * Draws the screen for buying a list of products and forwards every user action to
 * PurchaseViewModel as a PurchaseEvent. The view model's state flow drives the whole layout: a
 * title with the product count, a horizontal row of selectable and removable products, a details
 * panel for the selected product, a finish button showing the total price, and a dialog while
 * purchases are inserted or when they fail. A one-time effect seeds the view model with the given
 * product ids and then waits for its exit signal to call onFinished.
 */
package com.ixderix.productive.purchases.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.general.LoadingDialog
import com.ixderix.productive.core.presentation.general.LoadingIndicator
import com.ixderix.productive.core.presentation.navigation.TopAppBar
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.core.util.PriceUtils
import com.ixderix.productive.purchases.presentation.ui.components.ProductDisplay
import com.ixderix.productive.purchases.presentation.ui.components.ProductPurchaseDetails
import com.ixderix.productive.purchases.presentation.viewmodel.PurchaseEvent
import com.ixderix.productive.purchases.presentation.viewmodel.PurchaseViewModel

@Composable
fun PurchaseScreen(
    productIds: List<String>,
    model: PurchaseViewModel = hiltViewModel(),
    onFinished: () -> Unit,
    currency: String
) {
    // Each new state the view model emits recomposes the screen, so all reads of state below
    // always reflect the latest value.
    val state by model.state.collectAsState()

    // Creates the initial purchases once, then leaves the screen when the view model signals it
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so this runs only when the screen first enters composition;
        // a later change to productIds is not picked up.
        model.createInitialPurchases(productIds)
        model.shouldExitScreen.collect {
            if (it) onFinished()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding)
    ) {
        // The count is formatted into the title resource, so three products in state give the
        // resource the argument 3.
        TopAppBar(title = stringResource(R.string.new_purchase_products, state.products.size), onFinished)
        LoadingIndicator(
            modifier = Modifier.fillMaxSize(),
            loadingInProgress = state.isLoadingProducts
        )
        LazyRow {
            // No key is passed to items, so rows are tracked by position and removing a product
            // shifts the later ones.
            items(state.products) { productPurchase ->
                ProductDisplay(
                    coreProduct = productPurchase.coreProduct,
                    selected = state.selectedProductId == productPurchase.coreProduct.productId,
                    onSelect = {
                        model.onEvent(PurchaseEvent.SelectProduct(productPurchase.coreProduct.productId))
                    },
                    onRemove = {
                        model.onEvent(PurchaseEvent.RemoveProduct(productPurchase.coreProduct.productId))
                    }
                )
            }
        }
        AnimatedVisibility(
            visible = state.selectedProductId != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // A selected id can be missing from the product list, for example right after its
            // product is removed; then this finds nothing and the panel shows no details even
            // though it stays visible.
            val selectedProduct = state.products.firstOrNull {
                it.coreProduct.productId == state.selectedProductId
            }
            selectedProduct?.let {
                ProductPurchaseDetails(
                    productWithPurchaseNotNull = it,
                    onEvent = model::onEvent,
                    currency = currency
                )
            }
        }
        // The weighted spacer takes all leftover height, which pushes the finish button to the
        // bottom of the column.
        Spacer(modifier = Modifier.weight(1f))

        FilledTonalButton(
            onClick = {
                model.onEvent(PurchaseEvent.FinishPurchase)
            }
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.purchase),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                // The total covers every product on the screen, not only the selected one; two
                // products priced 3 and 4 give 7, which PriceUtils formats before the currency is
                // appended.
                val priceSum = state.products.sumOf { it.purchase.price }
                Text(
                    text = stringResource(
                        R.string.finish_purchase_button,
                        PriceUtils.format(priceSum),
                        currency
                    )
                )
            }
        }

        // The error text takes priority over the inserting message, and only an error gets a
        // dismiss button; while inserting with no error, the dialog shows the inserting text and
        // cannot be dismissed.
        if (state.insertingPurchases || state.errorPurchases != null) {
            LoadingDialog(
                text = state.errorPurchases ?: stringResource(
                    R.string.inserting_purchases
                ),
                dismissButton = state.errorPurchases != null,
                onDismiss = {
                    model.onEvent(PurchaseEvent.DismissError)
                }
            )
        }
    }
}
