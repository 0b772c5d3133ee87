/*
 * Drives a screen where the user records purchases for a given set of products.
 * createInitialPurchases loads the products by id and pairs each with purchase details in a
 * StateFlow. onEvent then edits the purchase of the one selected product, and finally submits
 * every purchase at once. Failures are written into the state and also sent to the global
 * SnackbarController. Requests to leave the screen go out through a separate SharedFlow, so
 * createInitialPurchases has to run before edits have a product to apply to.
 */
package com.ixderix.productive.purchases.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.presentation.snackbar.SnackbarController
import com.ixderix.productive.core.presentation.snackbar.SnackbarEvent
import com.ixderix.productive.core.util.InputUtils
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import com.ixderix.productive.purchases.domain.model.ProductWithPurchaseNotNull
import com.ixderix.productive.purchases.domain.usecase.FinishPurchaseUseCase
import com.ixderix.productive.purchases.domain.usecase.GetProductsByIdsUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PurchaseViewModel @Inject constructor(
  private val getProductsByIdsUseCase: GetProductsByIdsUseCase,
  private val finishPurchaseUseCase: FinishPurchaseUseCase
) : ViewModel() {

  /**
   * Single source of UI state; every change goes through update with copy, so collectors see whole
   * new snapshots.
   */
  private val _state = MutableStateFlow(PurchaseState())
  val state: StateFlow<PurchaseState> = _state.asStateFlow()

  /**
   * One-shot exit signal: with default parameters, emit waits for active collectors, and a signal
   * sent while nothing collects is dropped, not replayed.
   */
  private val _shouldExitScreen = MutableSharedFlow<Boolean>()
  val shouldExitScreen: SharedFlow<Boolean> = _shouldExitScreen.asSharedFlow()

  /**
   * Each id becomes one product paired with purchase details built from it. The first product
   * becomes selected; an empty result leaves selectedProductId null, so later Set events return
   * early.
   */
  fun createInitialPurchases(list: List<String>) {
    viewModelScope.launch {
      _state.update { it.copy(isLoadingProducts = true) }
      when (val response = getProductsByIdsUseCase(list)) {
        is Response.Success -> {
          val products =
            response.data.map { product ->
              val purchase = PurchaseDetails().createFromProduct(product)
              ProductWithPurchaseNotNull(
                coreProduct = product,
                purchase = purchase
              )
            }

          _state.update {
            it.copy(
              products = products,
              selectedProductId = products.firstOrNull()?.coreProduct?.productId,
              isLoadingProducts = false
            )
          }
        }

        is Response.Error -> {
          _state.update {
            it.copy(
              isLoadingProducts = false,
              errorPurchases = response.exception.message
            )
          }
          // The error is both kept in state as errorPurchases and shown once through the shared
          // snackbar channel.
          SnackbarController.sendEvent(SnackbarEvent(response.exception))
        }
      }
    }
  }

  fun onEvent(event: PurchaseEvent) {
    when (event) {
      is PurchaseEvent.RemoveProduct -> {
        _state.update {
          val newList = it.products.filter { product ->
            product.coreProduct.productId != event.productId
          }
          // The exit signal is launched from inside the update block once the last product is
          // removed. The empty list is still stored.
          if (newList.isEmpty()) exitScreen()
          it.copy(products = newList)
        }
      }

      is PurchaseEvent.SelectProduct -> {
        _state.update { current -> current.copy(selectedProductId = event.productId) }
      }

      is PurchaseEvent.SetDate -> {
        // The selected id is read before updating, and only the product with that id is changed;
        // with no selection the event is ignored. SetExpirationDate, SetQuantity and SetPrice
        // follow the same pattern.
        val selectedProductId = state.value.selectedProductId ?: return
        _state.update { current ->
          val products = current.products.map {
            if (it.coreProduct.productId == selectedProductId) {
              it.copy(purchase = it.purchase.copy(purchaseDate = event.long))
            } else it
          }
          current.copy(products = products)
        }
      }

      is PurchaseEvent.SetExpirationDate -> {
        val selectedProductId = state.value.selectedProductId ?: return
        _state.update { current ->
          val products = current.products.map {
            if (it.coreProduct.productId == selectedProductId) {
              it.copy(purchase = it.purchase.copy(expirationDate = event.date))
            } else it
          }
          current.copy(products = products)
        }
      }

      is PurchaseEvent.SetQuantity -> {
        val selectedProductId = state.value.selectedProductId ?: return
        // Text is parsed first, for example "3" gives 3 and "abc" gives null. The value is stored
        // only if confirmQuantityInput accepts it, and the non-null assertion below depends on
        // that check refusing null.
        val quantity = event.quantity.toIntOrNull()
        if (InputUtils.confirmQuantityInput(quantity)) {
          _state.update { current ->
            val products = current.products.map {
              if (it.coreProduct.productId == selectedProductId) {
                it.copy(purchase = it.purchase.copy(quantity = quantity!!))
              } else it
            }
            current.copy(products = products)
          }
        }
      }

      is PurchaseEvent.SetPrice -> {
        val selectedProductId = state.value.selectedProductId ?: return
        // Same flow as quantity: for example "2.5" gives 2.5 and is stored only if
        // confirmPriceInput accepts it.
        val price = event.price.toDoubleOrNull()
        if (InputUtils.confirmPriceInput(price)) {
          _state.update { current ->
            val products = current.products.map {
              if (it.coreProduct.productId == selectedProductId) {
                it.copy(purchase = it.purchase.copy(price = price!!))
              } else it
            }
            current.copy(products = products)
          }
        }
      }

      PurchaseEvent.FinishPurchase -> {
        // The purchases are copied from the current state before the flag is set, so edits
        // arriving while the insert runs are not included.
        val purchases = state.value.products.map { it.purchase }
        // The progress flag is set synchronously, before the coroutine starts, so the UI can react
        // right away.
        _state.update { it.copy(insertingPurchases = true) }
        viewModelScope.launch {
          when (val response = finishPurchaseUseCase(purchases)) {
            is Response.Error -> {
              _state.update {
                it.copy(
                  insertingPurchases = false,
                  errorPurchases = response.exception.message
                )
              }
              SnackbarController.sendEvent(SnackbarEvent(response.exception))
            }
            is Response.Success -> {
              _state.update { it.copy(insertingPurchases = false) }
              SnackbarController.sendEvent(SnackbarEvent(DataMessage.PURCHASES_ADDED))
              // The screen is left only after a successful insert; on error the user stays and
              // sees the message.
              exitScreen()
            }
          }
        }
      }

      // Dismissing the error also leaves the screen, not just clears the message.
      PurchaseEvent.DismissError -> {
        _state.update { it.copy(errorPurchases = null) }
        exitScreen()
      }
    }
  }

  /**
   * The emit runs in viewModelScope because the callers, including update blocks, are not
   * suspending.
   */
  private fun exitScreen() {
    viewModelScope.launch { _shouldExitScreen.emit(true) }
  }
}
