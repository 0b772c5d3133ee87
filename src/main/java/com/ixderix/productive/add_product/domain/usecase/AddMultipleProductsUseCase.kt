/*
 * Declares an invokable suspending use case that takes product–bitmap pairs and returns a Response
 * holding a product list.
 */
package com.ixderix.productive.add_product.domain.usecase

import android.graphics.Bitmap
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.util.Response

internal interface AddMultipleProductsUseCase {
    suspend operator fun invoke(
        list: List<Pair<CoreProduct, Bitmap>>
    ): Response<List<CoreProduct>>
}
