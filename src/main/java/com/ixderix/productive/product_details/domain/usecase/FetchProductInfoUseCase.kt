/*
 * Declares an invocable contract whose suspend call returns a Flow that the caller collects to
 * receive Response<ProductState> values.
 */
package com.ixderix.productive.product_details.domain.usecase

import com.ixderix.productive.core.util.Response
import com.ixderix.productive.product_details.presentation.viewmodel.ProductState
import kotlinx.coroutines.flow.Flow

interface FetchProductInfoUseCase {
    suspend operator fun invoke(
        productId: String
    ): Flow<Response<ProductState>>
}
