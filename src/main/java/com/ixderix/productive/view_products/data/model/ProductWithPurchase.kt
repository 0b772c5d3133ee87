/*
 * Pairs a product with its most recent purchase, if any, and decides whether that purchase can
 * still be marked used or emptied.
 */
package com.ixderix.productive.view_products.data.model

import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.purchases.data.model.PurchaseDetails

data class ProductWithPurchase(
    val coreProduct: CoreProduct,
    val latestPurchaseDetails: PurchaseDetails?
) {
    fun canBeUsedOrEmptied(): Boolean {
        // False with no purchase, untracked usage or an already empty purchase; the null check
        // comes first so empty is read safely.
        return latestPurchaseDetails != null &&
                coreProduct.trackUsages &&
                !latestPurchaseDetails.empty
    }
}
