/*
 * Declares an operator invoke for changing a purchase's usage, so callers write
 * changeUsage(details, amount, maxUsages).
 */
package com.ixderix.productive.product_details.domain.usecase

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.data.model.PurchaseDetails

interface ChangeUsageUseCase {
    suspend operator fun invoke(
        purchaseDetails: PurchaseDetails,
        amount: Int,
        maxUsages: Int?
    ): Response<DataMessage?>
}
