/*
 * Holds one purchase of a product by a user; every field has a default, so an empty instance can
 * be built and filled later.
 */
package com.ixderix.productive.purchases.data.model

import com.ixderix.productive.add_product.data.model.CoreProduct

data class PurchaseDetails(
    val productId: String = "",
    val userId: String = "",
    val purchaseId: String = "",
    val purchaseDate: Long = 0,
    val expirationDate: Long? = null,
    val expired: Boolean = false,
    val price: Double = 0.0,
    val quantity: Int = 0,
    val usageAmount: Int? = null,
    val empty: Boolean = false,
    val dateEmptied: Long? = null
) {
    /**
     * Returns a copy, so purchaseId, price and expiration keep the receiver's values; purchaseDate
     * becomes current epoch milliseconds, and usageAmount starts at 0 only when trackUsages is
     * true.
     */
    fun createFromProduct(coreProduct: CoreProduct): PurchaseDetails {
        return copy(
            productId = coreProduct.productId,
            userId = coreProduct.userId,
            purchaseDate = System.currentTimeMillis(),
            quantity = coreProduct.quantityAmount,
            usageAmount = if (coreProduct.trackUsages) 0 else null
        )
    }
}
