/*
 * Declares suspending operations that store one product, a batch of products or a bitmap, each
 * returning a Response.
 */
package com.ixderix.productive.add_product.domain.repository

import android.graphics.Bitmap
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.util.Response

interface AddProductRepository {
    suspend fun addCoreProduct(coreProduct: CoreProduct): Response<String>
    suspend fun addMultipleProducts(list: List<CoreProduct>): Response<List<String>>
    suspend fun addImage(bitmap: Bitmap): Response<String>
}
