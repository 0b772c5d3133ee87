/*
 * Holds the state of the add-product form and turns UI events into state changes through the
 * single onEvent entry point. Each setter event copies the current AddProductState with the new
 * value and usually clears the matching error flag. SetImage runs the image-processing use case in
 * viewModelScope and stores its result. AddProduct validates the collected fields, flags every
 * invalid one, and only when all pass builds a CoreProduct and sends it with the image to the add
 * use case. The outcome is reported through SnackbarController and then one of the event's two
 * callbacks.
 */
package com.ixderix.productive.add_product.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.add_product.domain.usecase.AddProductUseCase
import com.ixderix.productive.add_product.domain.usecase.ProcessImageUseCase
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.presentation.snackbar.SnackbarController
import com.ixderix.productive.core.presentation.snackbar.SnackbarEvent
import com.ixderix.productive.core.util.InputUtils
import com.ixderix.productive.core.util.PriceUtils
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.image_processing.domain.model.QuantityType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddProductViewModel @Inject internal constructor(
    private val processImageUseCase: ProcessImageUseCase,
    private val addProductUseCase: AddProductUseCase,
) : ViewModel() {

    /**
     * Only this private flow is ever written; the UI observes the read-only state view below.
     */
    private val _state: MutableStateFlow<AddProductState> = MutableStateFlow(AddProductState())
    val state: StateFlow<AddProductState> = _state.asStateFlow()

    fun onEvent(event: AddProductOnEvent) {
        when (event) {
            is AddProductOnEvent.SetProductName -> {
                _state.update { it.copy(productName = event.name, errorName = false) }
            }

            is AddProductOnEvent.SetQuantity -> {
                _state.update { it.copy(quantity = event.quantity, errorQuantity = false) }
            }

            is AddProductOnEvent.SetQuantityType -> {
                // errorQuantity is cleared here as well, because the quantity check in AddProduct
                // fails on either a bad amount or a missing type.
                _state.update { it.copy(quantityType = event.quantityType, errorQuantity = false) }

                // A product counted in units starts with a quantity of one
                if (event.quantityType == QuantityType.Unit) {
                    // This runs as a second update, so choosing Unit overwrites any amount typed
                    // earlier, while switching to another type keeps the old amount.
                    _state.update { it.copy(quantity = "1") }
                }
            }

            is AddProductOnEvent.SetQuantityMenuExpanded -> {
                _state.update { it.copy(quantityTypeMenuExpanded = event.expanded) }
            }

            is AddProductOnEvent.SetImage -> {
                // The flag is raised before the coroutine starts so the UI can show progress at
                // once; it is lowered only after the processed image is stored.
                _state.update { it.copy(processingImage = true) }
                val bitmap = event.bitmap

                viewModelScope.launch {
                    val processedImage = processImageUseCase.processImage(bitmap)
                    _state.update {
                        it.copy(
                            productImage = processedImage,
                            processingImage = false,
                            errorImage = false,
                        )
                    }
                }
            }

            is AddProductOnEvent.SetPrice -> {
                // Input that is not a number, such as "abc" or "", yields null, so basePrice is
                // cleared rather than keeping its previous value.
                val price = event.price.toDoubleOrNull()

                _state.update {
                    it.copy(
                        basePrice = price?.let { price -> PriceUtils.format(price) },
                        errorPrice = false,
                    )
                }
            }

            is AddProductOnEvent.SetCanProductExpire -> {
                _state.update { it.copy(canProductExpire = event.boolean) }
            }

            is AddProductOnEvent.SetTrackUsages -> {
                _state.update { it.copy(trackUsagesOfProduct = event.boolean) }
            }

            is AddProductOnEvent.SetImageLoading -> {
                _state.update { it.copy(processingImage = event.boolean) }
            }

            is AddProductOnEvent.AddProduct -> {
                _state.update {
                    it.copy(
                        loadingInput = true,
                    )
                }

                val productName = state.value.productName
                // basePrice is held as formatted text, so it is parsed back to a Double here; text
                // that fails to parse becomes null and is passed to the price check.
                val basePrice = state.value.basePrice?.toDoubleOrNull()
                val quantity = state.value.quantity?.toIntOrNull()
                val quantityType = state.value.quantityType
                val productImage = state.value.productImage
                val canProductExpire = state.value.canProductExpire
                val trackUsagesOfProduct = state.value.trackUsagesOfProduct

                // Only a null name counts as missing here.
                val isNameNull = productName == null
                val isPriceNull = !InputUtils.confirmPriceInput(basePrice)
                val isQuantityNull =
                    !InputUtils.confirmQuantityInput(quantity) || quantityType == null
                val isImageNull = productImage == null

                // All four flags are written together, so every invalid field is marked in one
                // pass rather than only the first one found.
                _state.update {
                    it.copy(
                        errorName = isNameNull,
                        errorPrice = isPriceNull,
                        errorQuantity = isQuantityNull,
                        errorImage = isImageNull,
                    )
                }

                val isError = isNameNull || isPriceNull || isQuantityNull || isImageNull

                // On failure, loadingInput is reset and no coroutine is launched.
                if (isError) {
                    _state.update {
                        it.copy(
                            loadingInput = false,
                        )
                    }
                    return
                }

                // The non-null assertions depend on the checks above having passed.
                val product = CoreProduct(
                    name = productName!!,
                    quantityType = quantityType!!,
                    quantityAmount = quantity!!,
                    canExpire = canProductExpire,
                    basePrice = basePrice!!,
                    trackUsages = trackUsagesOfProduct,
                )

                // The product and image were read from state before this launch, so edits made
                // while the call is running do not change what is sent.
                viewModelScope.launch {
                    val response = addProductUseCase.invoke(productImage!!, product)

                    when (response) {
                        is Response.Error -> {
                            _state.update {
                                it.copy(
                                    errorInput = response.exception.message,
                                    loadingInput = false,
                                )
                            }
                            // The exception's message is kept in errorInput for the form, and the
                            // exception itself is also sent as a snackbar event.
                            SnackbarController.sendEvent(SnackbarEvent(response.exception))
                        }

                        is Response.Success -> {
                            _state.update {
                                it.copy(
                                    loadingInput = false,
                                )
                            }
                            SnackbarController.sendEvent(SnackbarEvent(DataMessage.ADDED_SUCCESS))

                            // The flag is read when the response arrives, not when AddProduct was
                            // sent, so a SetNewPurchase in between decides which callback runs.
                            if (state.value.addPurchaseOnFinish) {
                                event.onFinishedPurchase(response.data)
                            } else {
                                event.onFinished()
                            }
                        }
                    }
                }
            }

            is AddProductOnEvent.SetNewPurchase -> {
                // Sets the flag that chooses between onFinishedPurchase and onFinished after a
                // successful add.
                _state.update { it.copy(addPurchaseOnFinish = event.boolean) }
            }
        }
    }
}
