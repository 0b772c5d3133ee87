/*
 * Shows one product's details, purchases and statistics, driven by the state that
 * ProductDetailsViewModel exposes. The screen reads that state, and every user action goes back to
 * the view model as a ProductOnEvent through onEvent. When the screen first appears, it starts
 * loading the product by productId and begins listening for the view model's exit signal. Sections
 * are added in order as data arrives: loading bar, error text, then the product sections, which
 * are gated on a non-null product.
 */
package com.ixderix.productive.product_details.presentation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixderix.productive.core.presentation.navigation.TopAppBar
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.product_details.presentation.ui.BaseProductDetails
import com.ixderix.productive.product_details.presentation.ui.CurrentPurchaseDisplay
import com.ixderix.productive.product_details.presentation.ui.MakeNewPurchase
import com.ixderix.productive.product_details.presentation.ui.OldPurchasesSheet
import com.ixderix.productive.product_details.presentation.ui.PriceStatistics
import com.ixderix.productive.product_details.presentation.ui.SetMaxUsages
import com.ixderix.productive.product_details.presentation.ui.UsageStatistics
import com.ixderix.productive.product_details.presentation.viewmodel.ProductDetailsViewModel
import com.ixderix.productive.product_details.presentation.viewmodel.ProductOnEvent
import kotlinx.coroutines.launch

@Composable
fun ProductDetailsScreen(
    model: ProductDetailsViewModel = hiltViewModel(),
    productId: String,
    currency: String,
    onFinished: () -> Unit,
    onNewPurchase: () -> Unit,
) {
    val state by model.state.collectAsState()
    // A single method reference is handed to every child section, so all of their actions reach
    // the view model the same way.
    val onEvent = model::onEvent

    // The Unit key runs this block once when the screen enters composition. Both child coroutines
    // are cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        launch {
            model.fetchProductInfo(productId)
        }
        launch {
            // Only a true emission triggers onNewPurchase, and false values are ignored.
            // onFinished is used separately, as the top bar's action.
            model.shouldExitScreen.collect {
                if (it) {
                    onNewPurchase()
                }
            }
        }
    }

    val product = state.product

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(LocalPadding.current.mediumPadding)
            .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.largePadding),
    ) {
        // The title stays empty until the product has loaded.
        TopAppBar(
            title = product?.name ?: "",
            onFinished,
        )

        if (state.isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        state.errorMessage?.let {
            Text(it)
        }

        product?.let {
            BaseProductDetails(
                product = product,
                totalPurchases = state.purchases.size,
                totalSpent = state.purchases.sumOf { details -> details.price },
                onEvent = onEvent,
                currency = currency,
            )

            MakeNewPurchase(onEvent = onEvent)

            // Usage limits and the current-purchase card appear only for products that track
            // usages.
            if (product.trackUsages) {
                SetMaxUsages(
                    product = product,
                    averageUsages = state.averageUsages,
                    onEvent = onEvent
                )

                // Only active purchases are kept, ordered newest first. displayedPurchaseIndex
                // indexes this list, not state.purchases, so index 0 is the newest active
                // purchase.
                val purchases = state.purchases.filter { !it.empty && !it.expired }.sortedByDescending { it.purchaseDate }

                if (purchases.isNotEmpty()) {
                    if (state.displayedPurchaseIndex != null) {
                        // The stored index is expected to lie within the filtered list's range.
                        val displayedPurchase = purchases[state.displayedPurchaseIndex!!]
                        // The arrow buttons are hidden when only one active purchase exists, since
                        // there is nothing to step to.
                        val showNextPurchase = purchases.size > 1
                        val averageDays = state.averageDays
                        // The index is bounded by the list's last position. With 3 active
                        // purchases, index 2 sends no event and index 1 moves to 2, which is an
                        // older purchase.
                        val showNext = {
                            if (state.displayedPurchaseIndex!! < purchases.size - 1) {
                                onEvent(ProductOnEvent.ChangeToPurchase(state.displayedPurchaseIndex!! + 1))
                            }
                        }

                        val showPrevious = {
                            if (state.displayedPurchaseIndex!! > 0) {
                                onEvent(ProductOnEvent.ChangeToPurchase(state.displayedPurchaseIndex!! - 1))
                            }
                        }

                        CurrentPurchaseDisplay(
                            coreProduct = product,
                            currentPurchase = displayedPurchase,
                            onEvent = onEvent,
                            changeToNext = showNext,
                            changeToPrevious = showPrevious,
                            averageDays = averageDays,
                            currency = currency,
                            showArrowButtons = showNextPurchase,
                        )
                    } else {
                        // No purchase selected yet: start with the newest one
                        onEvent(ProductOnEvent.ChangeToPurchase(0))
                    }
                }
            }

            // These statistics sections and the sheet receive the whole state and pick out what
            // they need.
            PriceStatistics(
                state = state,
                currency = currency,
            )

            UsageStatistics(
                state = state,
            )

            OldPurchasesSheet(
                state = state,
                onDismiss = {
                    onEvent(ProductOnEvent.CloseOldPurchases)
                },
                currency = currency
            )
        }
    }
}
