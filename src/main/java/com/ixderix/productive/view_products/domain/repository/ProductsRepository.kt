/*
 * Contract for reading and deleting the user's products, with every result wrapped in Response.
 */
package com.ixderix.productive.view_products.domain.repository

import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.view_products.data.model.ProductWithPurchase
import kotlinx.coroutines.flow.Flow

interface ProductsRepository {
    /**
     * This returns a Flow rather than suspending, so a collector can receive more than one
     * emission over time.
     */
    fun getDisplayedProducts(): Flow<Response<List<ProductWithPurchase>>>
    suspend fun getProductsAmount(): Response<Int>
    /**
     * There are two removal paths: one takes whole CoreProduct objects and the other takes only
     * their ids.
     */
    suspend fun removeProducts(products: List<CoreProduct>): Response<out DataMessage>
    suspend fun removeProductsByIds(productIds: List<String>): Response<out DataMessage>
}
