/*
 * Invokable use case that takes purchase details and returns Response<Unit>, signalling only
 * success or failure.
 */
package com.ixderix.productive.purchases.domain.usecase

import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.data.model.PurchaseDetails

interface FinishPurchaseUseCase {

    suspend operator fun invoke(purchases: List<PurchaseDetails>): Response<Unit>
}
