/*
 * Declares an invocable contract for emptying a purchase; its Response holds a non-null
 * DataMessage, unlike changeUsage's nullable one.
 */
package com.ixderix.productive.product_details.domain.usecase

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.data.model.PurchaseDetails

interface EmptyPurchaseUseCase {
    suspend operator fun invoke(
        purchaseDetails: PurchaseDetails
    ): Response<DataMessage>
}
