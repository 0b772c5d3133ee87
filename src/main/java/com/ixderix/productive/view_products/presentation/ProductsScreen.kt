/*
 * Shows the products list from the view model's state flow and turns clicks and toggles into
 * ProductsOnEvent calls. Navigation is indirect: click handlers only send events, and the caller's
 * callbacks run only when the view model emits true on its purchase or product flows. The state
 * picks one of three layouts: a spinner while loading, a message when there are no products, or a
 * hint, export button and scrolling list. Selection lives in the view model, and this screen only
 * reads it.
 */
package com.ixderix.productive.view_products.presentation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.general.ExportButton
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.core.util.TextUtils
import com.ixderix.productive.view_products.presentation.ui.auto_action.AutoActionSheet
import com.ixderix.productive.view_products.presentation.ui.product.Product
import com.ixderix.productive.view_products.presentation.ui.selection.SelectionTopBar
import com.ixderix.productive.view_products.presentation.viewmodel.ProductsOnEvent
import com.ixderix.productive.view_products.presentation.viewmodel.ViewProductsViewModel
import kotlinx.coroutines.launch

@Composable
fun ProductsScreen(
    model: ViewProductsViewModel = hiltViewModel(),
    currency: String,
    showSelection: Boolean,
    onNewPurchase: (List<String>) -> Unit,
    onProductClicked: (id: String) -> Unit,
) {
    val state by model.state.collectAsState()
    val onEvent = model::onEvent
    // Once any product is selected, every row becomes toggleable, so further taps change the
    // selection instead of acting as plain clicks.
    val hasSelection: Boolean = state.selectedProducts.isNotEmpty()
    // The Unit key starts these collectors once when the screen enters composition. Each collect
    // suspends for as long as its flow runs, so each needs its own child launch to let both listen
    // at the same time.
    LaunchedEffect(Unit) {
        launch {
            model.shouldEnterPurchaseScreen.collect {
                if (it)
                    // Because state is a delegated local, reading it here gets the selection
                    // current when true arrives, not the one from when the effect started.
                    onNewPurchase(state.selectedProducts.map { product -> product.coreProduct.productId })
            }
        }
        launch {
            model.shouldEnterProductScreen.collect {
                // The view model must put clickedProductId in state before it emits true. If the
                // id is still null, the emission is dropped and nothing navigates.
                state.clickedProductId?.let { id -> if (it) onProductClicked(id) }
            }
        }
    }
    Column(
        modifier = Modifier
            .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SelectionTopBar(
            state = state,
            includeAutoAction = showSelection,
            onEvent = onEvent,
        )
        // Loading is checked before emptiness, so the empty message does not appear while products
        // are still loading.
        if (state.isLoadingProducts) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else if (state.productWithPurchases.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.your_products_will_be_displayed_here),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        } else {
            if (state.selectedProducts.isEmpty()) {
                Text(
                    text = stringResource(R.string.hold_product_to_use_quick_actions),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // The export text is built from the full product list, not only the selected items,
            // with the screen's currency passed through.
            ExportButton(TextUtils.convertProductsToStringNullable(state.productWithPurchases, LocalContext.current, currency))
            // weight(1f) gives the list only the height left below the top bar, hint and button,
            // so it scrolls inside that space instead of growing the column.
            LazyColumn(modifier = Modifier.weight(1f)) {
                items(state.productWithPurchases) { product ->
                    Product(
                        modifier = Modifier
                            .animateItem()
                            .padding(LocalPadding.current.mediumPadding),
                        productWithPurchase = product,
                        selected = state.selectedProducts.contains(product),
                        onClick = { onEvent(ProductsOnEvent.GoToProductScreen(product.coreProduct.productId)) },
                        toggleable = hasSelection,
                        onToggle = { selected ->
                            onEvent(
                                ProductsOnEvent.SelectProduct(
                                    productWithPurchase = product,
                                    isSelected = selected
                                )
                            )
                        },
                        currency = currency)
                }
            }
        }
    }
    // The sheet sits outside the Column, so it is not part of the column layout. It gets the whole
    // state and the same event handler.
    AutoActionSheet(state, onEvent)
}
