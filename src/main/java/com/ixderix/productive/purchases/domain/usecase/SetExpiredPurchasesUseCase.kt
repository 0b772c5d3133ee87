/*
 * Invokable use case over a list of purchase details that returns a Response wrapping a
 * DataMessage, the same type the repository's setExpiredPurchases returns.
 */
package com.ixderix.productive.purchases.domain.usecase

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.data.model.PurchaseDetails

interface SetExpiredPurchasesUseCase {

    suspend operator fun invoke(list: List<PurchaseDetails>): Response<DataMessage>
}
