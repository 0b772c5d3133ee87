/*
 * Passes a list of purchase details straight to the purchase repository's insert call and returns
 * its Response unchanged, with no checks or mapping here.
 */
package com.ixderix.productive.purchases.application.usecase

import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import com.ixderix.productive.purchases.domain.repository.PurchaseRepository
import com.ixderix.productive.purchases.domain.usecase.FinishPurchaseUseCase
import javax.inject.Inject

internal class FinishPurchaseUseCaseImpl @Inject constructor(
    private val purchaseRepository: PurchaseRepository,
): FinishPurchaseUseCase {
    /**
     * An empty list is passed on as well.
     */
    override suspend fun invoke(purchases: List<PurchaseDetails>): Response<Unit> {
        return purchaseRepository.insertNewPurchases(purchases)
    }
}
