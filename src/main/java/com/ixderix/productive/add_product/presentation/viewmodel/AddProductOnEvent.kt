/*
 * Sealed set of add-product form events, so a when over them can be exhaustive; every event except
 * AddProduct carries one new field value.
 */
package com.ixderix.productive.add_product.presentation.viewmodel

import android.graphics.Bitmap
import com.ixderix.productive.image_processing.domain.model.QuantityType

sealed interface AddProductOnEvent {
    data class SetImage(val bitmap: Bitmap): AddProductOnEvent
    data class SetImageLoading(val boolean: Boolean): AddProductOnEvent
    data class SetTrackUsages(val boolean: Boolean): AddProductOnEvent
    data class SetCanProductExpire(val boolean: Boolean): AddProductOnEvent
    data class SetNewPurchase(val boolean: Boolean): AddProductOnEvent
    /**
     * Price arrives as raw text, so any parsing happens where the event is handled.
     */
    data class SetPrice(val price: String): AddProductOnEvent
    data class SetProductName(val name: String): AddProductOnEvent
    /**
     * Unlike the other text fields, quantity may be null.
     */
    data class SetQuantity(val quantity: String?): AddProductOnEvent
    data class SetQuantityMenuExpanded(val expanded: Boolean): AddProductOnEvent
    data class SetQuantityType(val quantityType: QuantityType): AddProductOnEvent
    data class AddProduct(val onFinished: () -> Unit, val onFinishedPurchase: (String) -> Unit): AddProductOnEvent
}
