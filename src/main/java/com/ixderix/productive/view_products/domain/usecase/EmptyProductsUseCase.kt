/*
 * Contract for acting on a list of PurchaseDetails; it reports the outcome as a Response carrying
 * a DataMessage.
 */
package com.ixderix.productive.view_products.domain.usecase

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.data.model.PurchaseDetails

interface EmptyProductsUseCase {
    suspend operator fun invoke(purchases: List<PurchaseDetails>): Response<out DataMessage>
}
