/*
 * Passes a usage change for one purchase straight to the product details repository and returns
 * its response unchanged.
 */
package com.ixderix.productive.product_details.application.usecase

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository
import com.ixderix.productive.product_details.domain.usecase.ChangeUsageUseCase
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import javax.inject.Inject

class ChangeUsageUseCaseImpl @Inject constructor(
    private val productDetailsRepository: ProductDetailsRepository
) : ChangeUsageUseCase {
    /**
     * The amount is added to the stored usage count, and a non-null maxUsages lets the repository
     * mark the purchase empty once the count reaches it; a null message means there is nothing to
     * show.
     */
    override suspend fun invoke(
        purchaseDetails: PurchaseDetails,
        amount: Int,
        maxUsages: Int?
    ): Response<DataMessage?> {
        return productDetailsRepository.changeUsage(purchaseDetails, amount, maxUsages)
    }
}
