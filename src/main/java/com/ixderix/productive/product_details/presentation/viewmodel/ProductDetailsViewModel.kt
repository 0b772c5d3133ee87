/*
 * Drives a product details screen: it loads a product with its purchases and averages into one
 * observable state, and turns user events into state changes, use-case calls, snackbar messages or
 * an exit signal. fetchProductInfo has to run first and fill product, because SetMaxUsages returns
 * early while product is null and ChangeUsage passes its maxUsages, which is null before loading.
 * A failure from any use case is shown through SnackbarController, and only a fetch failure also
 * lands in errorMessage. A success from EmptyPurchase or SetMaxUsages changes nothing in this
 * class.
 */
package com.ixderix.productive.product_details.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.presentation.snackbar.SnackbarController
import com.ixderix.productive.core.presentation.snackbar.SnackbarEvent
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.product_details.domain.usecase.ChangeUsageUseCase
import com.ixderix.productive.product_details.domain.usecase.EmptyPurchaseUseCase
import com.ixderix.productive.product_details.domain.usecase.FetchProductInfoUseCase
import com.ixderix.productive.product_details.domain.usecase.SetMaxUsagesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProductDetailsViewModel @Inject constructor(
    private val fetchProductInfoUseCase: FetchProductInfoUseCase,
    private val changeUsageUseCase: ChangeUsageUseCase,
    private val emptyPurchaseUseCase: EmptyPurchaseUseCase,
    private val setMaxUsagesUseCase: SetMaxUsagesUseCase
) : ViewModel() {

    /**
     * Single holder of screen state; every write goes through update on a copy, so writes from
     * separate coroutines replace only the fields they name.
     */
    private val _state = MutableStateFlow(ProductState())
    val state: StateFlow<ProductState> = _state.asStateFlow()

    /**
     * With no replay or buffer, a true emitted while nothing collects is dropped, so the screen
     * must already be collecting before MakeNewPurchase arrives.
     */
    private val _shouldExitScreen = MutableSharedFlow<Boolean>()
    val shouldExitScreen: SharedFlow<Boolean> = _shouldExitScreen.asSharedFlow()

    fun fetchProductInfo(productId: String) {
        // Set synchronously before the launch so the loading flag is visible at once; each call
        // starts another collection, and earlier ones keep running and writing.
        _state.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            // The flow may emit several times: each Success replaces product, purchases and
            // averages, while an Error keeps the last loaded data and sets errorMessage, which a
            // later Success leaves in place because copy does not clear it.
            fetchProductInfoUseCase(productId).collect { response ->
                when (response) {
                    is Response.Error -> {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = response.exception.message
                            )
                        }
                        SnackbarController.sendEvent(
                            event = SnackbarEvent(response.exception)
                        )
                    }
                    is Response.Success -> {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                product = response.data.product,
                                purchases = response.data.purchases,
                                averageUsages = response.data.averageUsages,
                                averagePrice = response.data.averagePrice,
                                averageDays = response.data.averageDays
                            )
                        }
                    }
                }
            }
        }
    }

    fun onEvent(event: ProductOnEvent) {
        when (event) {
            ProductOnEvent.CloseOldPurchases -> {
                _state.update {
                    it.copy(
                        showPurchases = false
                    )
                }
            }
            is ProductOnEvent.ChangeToPurchase -> {
                // The index is stored as given, with no bounds check against purchases.
                _state.update {
                    it.copy(
                        displayedPurchaseIndex = event.index
                    )
                }
            }
            is ProductOnEvent.ChangeUsage -> {
                viewModelScope.launch {
                    // maxUsages is read from state when the coroutine runs, so it is null if the
                    // product has not loaded yet.
                    val response = changeUsageUseCase(
                        purchaseDetails = event.purchaseDetails,
                        amount = event.amount,
                        maxUsages = state.value.product?.maxUsages
                    )

                    when (response) {
                        is Response.Error -> {
                            SnackbarController.sendEvent(
                                event = SnackbarEvent(response.exception)
                            )
                        }
                        is Response.Success -> {
                            // Success carries an optional message, and a null one shows no
                            // snackbar.
                            response.data?.let {
                                SnackbarController.sendEvent(
                                    event = SnackbarEvent(response.data)
                                )
                            }
                        }
                    }
                }
            }
            is ProductOnEvent.EmptyPurchase -> {
                viewModelScope.launch {
                    // Null, zero or negative usage counts as unused: for example, usageAmount 0
                    // shows NOT_USED_YET and the use case is never called.
                    if (event.purchaseDetails.usageAmount == null
                        || event.purchaseDetails.usageAmount <= 0
                    ) {
                        SnackbarController.sendEvent(
                            event = SnackbarEvent(DataMessage.NOT_USED_YET)
                        )

                        return@launch
                    }

                    val response = emptyPurchaseUseCase(event.purchaseDetails)
                    when (response) {
                        is Response.Error -> {
                            SnackbarController.sendEvent(
                                event = SnackbarEvent(response.exception)
                            )
                        }
                        is Response.Success -> { }
                    }
                }
            }
            ProductOnEvent.MakeNewPurchase -> {
                viewModelScope.launch {
                    // Launched because emit suspends until current collectors take the value.
                    _shouldExitScreen.emit(true)
                }
            }
            ProductOnEvent.OpenOldPurchases -> {
                _state.update {
                    it.copy(
                        showPurchases = true
                    )
                }
            }
            is ProductOnEvent.SetMaxUsages -> {
                // Before the product has loaded, the event is dropped without any message.
                val product = state.value.product ?: return
                // Blank or non-numeric input is refused and leaves the limit as it is; 0 clears
                // the limit on the next step.
                val maxUsage = event.maxUsages?.toIntOrNull() ?: return

                viewModelScope.launch {
                    // Traced: input "5" sends 5, "0" sends null, and "-2" sends -2 because only
                    // zero is mapped.
                    val response = setMaxUsagesUseCase(
                        productId = product.productId,
                        amount = if (maxUsage == 0) null else maxUsage
                    )

                    when (response) {
                        is Response.Error -> {
                            SnackbarController.sendEvent(
                                event = SnackbarEvent(response.exception)
                            )
                        }
                        is Response.Success -> { }
                    }
                }
            }
        }
    }
}
