/*
 * Returns the repository's live stream of product details for one product id.
 */
package com.ixderix.productive.product_details.application.usecase

import com.ixderix.productive.core.util.Response
import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository
import com.ixderix.productive.product_details.domain.usecase.FetchProductInfoUseCase
import com.ixderix.productive.product_details.presentation.viewmodel.ProductState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FetchProductInfoUseCaseImpl @Inject constructor(
    private val productDetailsRepository: ProductDetailsRepository
) : FetchProductInfoUseCase {
    /**
     * The flow stays attached to Firestore while it is collected, emits again on every product or
     * purchase change, and detaches when collection stops.
     */
    override suspend fun invoke(productId: String): Flow<Response<ProductState>> {
        return productDetailsRepository.fetchProductInfo(productId)
    }
}
