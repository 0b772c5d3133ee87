/*
 * Declares an invokable suspending use case that takes one bitmap and one product and returns a
 * Response of String.
 */
package com.ixderix.productive.add_product.domain.usecase

import android.graphics.Bitmap
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.util.Response

internal interface AddProductUseCase {
    suspend operator fun invoke(image: Bitmap, coreProduct: CoreProduct): Response<String>
}
