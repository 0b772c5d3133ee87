/*
 * Holds one product record; every field has a default, and userId and productId stay empty until
 * the repository fills them in when the record is stored.
 */
package com.ixderix.productive.add_product.data.model

import com.ixderix.productive.image_processing.domain.model.QuantityType

data class CoreProduct(
    val userId: String = "",
    val productId: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val quantityType: QuantityType = QuantityType.Unit,
    val quantityAmount: Int = 1,
    val canExpire: Boolean = false,
    val trackUsages: Boolean = false,
    val maxUsages: Int? = null,
    val basePrice: Double = 0.0
)
