/*
 * Pairs a CoreProduct with its PurchaseDetails; neither field can be null.
 */
package com.ixderix.productive.purchases.domain.model

import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.purchases.data.model.PurchaseDetails

data class ProductWithPurchaseNotNull(
    val coreProduct: CoreProduct,
    val purchase: PurchaseDetails
)
