/*
 * Marks one purchase as used up by passing it to the product details repository.
 */
package com.ixderix.productive.product_details.application.usecase

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository
import com.ixderix.productive.product_details.domain.usecase.EmptyPurchaseUseCase
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import javax.inject.Inject

class EmptyPurchaseUseCaseImpl @Inject constructor(
    private val productDetailsRepository: ProductDetailsRepository
): EmptyPurchaseUseCase {
    /**
     * Succeeds with PRODUCT_EMPTIED after the repository flags the purchase empty and stamps
     * dateEmptied; a failure comes back as Response.Error instead of being thrown.
     */
    override suspend fun invoke(purchaseDetails: PurchaseDetails): Response<DataMessage> {
        return productDetailsRepository.emptyPurchase(purchaseDetails)
    }
}
