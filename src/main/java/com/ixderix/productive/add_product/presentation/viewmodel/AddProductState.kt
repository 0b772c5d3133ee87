/*
 * Holds the form state for adding a product: a name, an image, quantity and price as nullable
 * strings, a quantity type, toggles, one error flag per field, and input error and loading status.
 */
package com.ixderix.productive.add_product.presentation.viewmodel

import android.graphics.Bitmap
import com.ixderix.productive.image_processing.domain.model.QuantityType

/**
 * Every field has a default, so AddProductState() gives an empty form; addPurchaseOnFinish is the
 * only field that starts true.
 */
data class AddProductState(
    val productName: String? = null,
    val productImage: Bitmap? = null,
    val processingImage: Boolean = false,
    val quantity: String? = null,
    val quantityType: QuantityType? = null,
    val quantityTypeMenuExpanded: Boolean = false,
    val basePrice: String? = null,
    val canProductExpire: Boolean = false,
    val trackUsagesOfProduct: Boolean = false,
    val errorName: Boolean = false,
    val errorQuantity: Boolean = false,
    val errorPrice: Boolean = false,
    val errorImage: Boolean = false,
    val errorInput: String? = null,
    val loadingInput: Boolean = false,
    val addPurchaseOnFinish: Boolean = true
)
