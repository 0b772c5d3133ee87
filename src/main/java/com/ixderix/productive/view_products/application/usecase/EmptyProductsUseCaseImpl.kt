/*
 * Empties the given purchases by passing the list to PurchaseRepository.emptyProducts and
 * returning its Response unchanged. It adds no filtering of its own, so callers must pick suitable
 * purchases first, as the EMPTY branch of the selection handler does.
 */
package com.ixderix.productive.view_products.application.usecase

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import com.ixderix.productive.purchases.domain.repository.PurchaseRepository
import com.ixderix.productive.view_products.domain.usecase.EmptyProductsUseCase
import javax.inject.Inject

internal class EmptyProductsUseCaseImpl @Inject constructor(
    private val repo: PurchaseRepository
) : EmptyProductsUseCase {

    override suspend fun invoke(list: List<PurchaseDetails>): Response<out DataMessage> {
        return repo.emptyProducts(list)
    }
}
