/*
 * Hands purchase details to the repository call that marks purchases expired and returns its
 * Response, which carries a DataMessage from the snackbar package.
 */
package com.ixderix.productive.purchases.application.usecase

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import com.ixderix.productive.purchases.domain.repository.PurchaseRepository
import com.ixderix.productive.purchases.domain.usecase.SetExpiredPurchasesUseCase
import javax.inject.Inject

internal class SetExpiredPurchasesUseCaseImpl @Inject constructor(
    private val repo : PurchaseRepository
) : SetExpiredPurchasesUseCase{
    /**
     * No expiration dates are compared here, so which entries count as expired is left to the
     * repository.
     */
    override suspend fun invoke(list: List<PurchaseDetails>): Response<DataMessage> {
        return repo.setExpiredPurchases(list)
    }
}
