/*
 * Fetches core products for a list of product ids by delegating to the purchase repository, which
 * alone decides the Response.
 */
package com.ixderix.productive.purchases.application.usecase

import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.domain.repository.PurchaseRepository
import com.ixderix.productive.purchases.domain.usecase.GetProductsByIdsUseCase
import javax.inject.Inject

internal class GetProductsByIdsUseCaseImpl @Inject constructor(
    private val purchaseRepository: PurchaseRepository
) : GetProductsByIdsUseCase {
    /**
     * Ids go through in the given order, without deduplication or filtering.
     */
    override suspend fun invoke(productIds: List<String>): Response<List<CoreProduct>> {
        return purchaseRepository.getProductsByIds(productIds)
    }
}
