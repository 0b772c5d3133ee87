/*
 * Use case contract that passes through a stream of products, each paired with its purchase.
 */
package com.ixderix.productive.view_products.domain.usecase

import com.ixderix.productive.core.util.Response
import com.ixderix.productive.view_products.data.model.ProductWithPurchase
import kotlinx.coroutines.flow.Flow

interface GetDisplayedProductsUseCase {
    fun getDisplayedProducts(): Flow<Response<List<ProductWithPurchase>>>
}
