/*
 * Runs a product list screen by merging locally edited UI state with the stream of displayed
 * products into one observable state. Every UI action arrives through onEvent, which mostly
 * rewrites _state atomically with update. Suspending work runs in viewModelScope, calls the
 * selection or automatic-action use cases, and reports their outcome through SnackbarController.
 * isLoadingAction stops selection edits while a selection action is running. Navigation goes out
 * as one-shot Boolean emissions on shared flows.
 */
package com.ixderix.productive.view_products.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixderix.productive.auto_actions.data.model.AutomaticAction
import com.ixderix.productive.auto_actions.data.model.TimePeriod
import com.ixderix.productive.auto_actions.domain.usecase.AddAutoActionUseCase
import com.ixderix.productive.core.presentation.snackbar.SnackbarController
import com.ixderix.productive.core.presentation.snackbar.SnackbarEvent
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.view_products.domain.usecase.GetDisplayedProductsUseCase
import com.ixderix.productive.view_products.domain.usecase.HandleSelectionUseCase
import com.ixderix.productive.view_products.presentation.ui.selection.SelectionType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * getDisplayedProductsUseCase is a plain constructor parameter, used only once to obtain the
 * product stream at construction.
 */
class ViewProductsViewModel @Inject constructor(
    getDisplayedProductsUseCase: GetDisplayedProductsUseCase,
    private val handleSelectionUseCase: HandleSelectionUseCase,
    private val addAutoActionUseCase: AddAutoActionUseCase
) : ViewModel() {

    private val _displayedProducts = getDisplayedProductsUseCase.getDisplayedProducts()

    /**
     * Holds only the fields the screen edits; products from the stream are overlaid on it in
     * state, so reads of state.value see both.
     */
    private val _state = MutableStateFlow(ViewProductsState())
    /**
     * A MutableSharedFlow with no replay drops an emission made while nothing collects it, so the
     * screen must be collecting before navigation is requested.
     */
    private val _shouldEnterPurchaseScreen = MutableSharedFlow<Boolean>()
    val shouldEnterPurchaseScreen: SharedFlow<Boolean> = _shouldEnterPurchaseScreen.asSharedFlow()
    private val _shouldEnterProductScreen = MutableSharedFlow<Boolean>()
    val shouldEnterProductScreen: SharedFlow<Boolean> = _shouldEnterProductScreen.asSharedFlow()
    /**
     * Merges local UI state with the product stream. An Error keeps the previously shown products
     * and only sets errorDisplay. WhileSubscribed(5000) keeps the upstream collected for 5 s after
     * the last subscriber leaves, so a brief resubscription does not restart it.
     */
    val state = combine(
        _state, _displayedProducts
    ) { state, response ->
        when (response) {
            is Response.Error -> {
                state.copy(isLoadingProducts = false, errorDisplay = response.exception.message)
            }

            is Response.Success -> {
                state.copy(productWithPurchases = response.data, isLoadingProducts = false)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ViewProductsState())

    fun onEvent(event: ProductsOnEvent) {
        when (event) {
            is ProductsOnEvent.SelectProduct -> _state.update {
                // Returning the current value unchanged turns the update into a no-op while an
                // action is running.
                if (it.isLoadingAction) return@update it
                val mutableList = it.selectedProducts.toMutableList()
                if (event.isSelected) {
                    mutableList.add(event.productWithPurchase)
                } else {
                    mutableList.remove(event.productWithPurchase)
                }
                // This is true when no selected product fails canBeUsedOrEmptied, including an
                // empty list: an empty selection gives true and shows all options, while one
                // product where canBeUsedOrEmptied is false gives false.
                val isSelectionTypePruneFailed =
                    mutableList.firstOrNull { product -> !product.canBeUsedOrEmptied() } == null
                // Deselecting the last product also clears the chosen selection type.
                it.copy(
                    selectedProducts = mutableList,
                    selectionType = if (mutableList.isEmpty()) null else it.selectionType,
                    showAllOptions = isSelectionTypePruneFailed
                )
            }

            is ProductsOnEvent.ChooseSelectionType -> _state.update {
                if (it.isLoadingAction) return@update it
                // Choosing the active type again toggles it off and drops the selection and the
                // sheet; choosing another type keeps the selection.
                if (it.selectionType == event.selectionType) {
                    it.copy(
                        selectionType = null, showAllOptions = true,
                        selectedProducts = listOf(), showAutoActionSheet = false
                    )
                } else it.copy(
                    selectionType = event.selectionType
                )
            }

            ProductsOnEvent.HandleSelection -> {
                // These guards read the combined state, whose value follows _state only while that
                // flow is being collected.
                if (state.value.isLoadingAction) return
                val selectionType = state.value.selectionType ?: return
                // The selection is captured before launching, so edits made while the coroutine
                // runs do not change what is processed.
                val selectedProducts = state.value.selectedProducts
                // The flag is set before launching so the other events see it and ignore edits
                // during the action.
                _state.update { it.copy(isLoadingAction = true) }

                viewModelScope.launch {
                    when(selectionType) {
                        SelectionType.PURCHASE -> {
                            // After the emit returns, control falls through to the reset below,
                            // which clears the selection.
                            _shouldEnterPurchaseScreen.emit(true)
                        }
                        SelectionType.AUTO_ACTION -> {
                            // This case keeps the selection and type for InsertAutoAction, opens
                            // the sheet, and returns to skip the reset below.
                            _state.update { it.copy(isLoadingAction = false, showAutoActionSheet = true) }
                            return@launch
                        }
                        else -> {
                            // Every other selection type goes to the use case, and its success or
                            // error message is shown as a snackbar.
                            when (val response = handleSelectionUseCase(
                                selectedProducts, selectionType
                            )) {
                                is Response.Error -> {
                                    SnackbarController.sendEvent(
                                        event = SnackbarEvent(
                                            message = response.exception
                                        )
                                    )
                                }

                                is Response.Success -> {
                                    SnackbarController.sendEvent(
                                        event = SnackbarEvent(
                                            message = response.data
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // The reset runs for purchase and use-case outcomes alike, ending the loading
                    // state.
                    _state.update {
                        it.copy(isLoadingAction = false, selectionType = null, selectedProducts = listOf())
                    }
                }
            }

            ProductsOnEvent.CancelSelection -> _state.update {
                // Cancelling is ignored while an action runs, matching the guard on selection
                // edits.
                if (it.isLoadingAction) return@update it
                it.copy(
                    selectedProducts = emptyList(),
                    selectionType = null,
                    showAllOptions = true,
                    showAutoActionSheet = false,
                )
            }

            is ProductsOnEvent.GoToProductScreen -> {
                // The id is stored before the navigation event, so the product screen can read
                // clickedProductId when it opens.
                _state.update { it.copy(clickedProductId = event.productId) }
                viewModelScope.launch {
                    // emit is a suspending call, so it is launched instead of called directly from
                    // onEvent.
                    _shouldEnterProductScreen.emit(true)
                }
            }

            ProductsOnEvent.InsertAutoAction -> {
                val timePeriod = state.value.timePeriod
                // A non-numeric amount such as "abc" becomes null and is rejected below.
                val usagesAmount = state.value.usagesAmount?.toIntOrNull()
                val daysOfWeek = state.value.daysOfWeek
                if (timePeriod == null || usagesAmount == null || usagesAmount == 0 ||
                    (timePeriod == TimePeriod.WEEKLY && daysOfWeek.isEmpty())
                ) {
                    // Only the quantity error is flagged: "3" with WEEKLY and no days returns here
                    // with errorQuantity false, while "0" or "abc" sets it true.
                    _state.update {
                        it.copy(
                            errorQuantity = usagesAmount == null || usagesAmount == 0
                        )
                    }
                    return
                }
                val automaticAction = AutomaticAction(
                    timePeriod = timePeriod,
                    usagesAmount = usagesAmount,
                    daysOfWeek = daysOfWeek
                )
                viewModelScope.launch {
                    // The selection is read from state when the coroutine runs, not when the event
                    // arrived.
                    when (val response =
                        addAutoActionUseCase(automaticAction, state.value.selectedProducts)) {
                        is Response.Error -> SnackbarController.sendEvent(
                            event = SnackbarEvent(
                                message = response.exception
                            )
                        )

                        is Response.Success -> SnackbarController.sendEvent(
                            event = SnackbarEvent(
                                message = response.data
                            )
                        )
                    }
                    // The period, amount and days are not cleared, so the next sheet opens with
                    // the previous values.
                    _state.update {
                        it.copy(
                            selectionType = null,
                            showAllOptions = true,
                            showAutoActionSheet = false,
                            selectedProducts = listOf()
                        )
                    }
                }
            }

            is ProductsOnEvent.SetDaysOfWeek -> _state.update {
                // Adding a day that is already present appends it again, and the size check below
                // counts entries, not distinct days.
                val mutableList = it.daysOfWeek.toMutableList()
                if (event.add) {
                    mutableList.add(event.day)
                } else {
                    mutableList.remove(event.day)
                }
                // Every day of the week selected is treated as a daily period
                if (mutableList.size == 7) it.copy(
                    daysOfWeek = listOf(), timePeriod = TimePeriod.DAILY
                ) else it.copy(daysOfWeek = mutableList)
            }

            is ProductsOnEvent.SetTimePeriod -> _state.update {
                // Changing the period leaves daysOfWeek as it was.
                it.copy(
                    timePeriod = event.timePeriod
                )
            }

            is ProductsOnEvent.SetUsagesAmount -> _state.update {
                // Editing the amount clears the quantity error until InsertAutoAction validates
                // again.
                it.copy(
                    usagesAmount = event.amount,
                    errorQuantity = false
                )
            }
        }
    }
}
