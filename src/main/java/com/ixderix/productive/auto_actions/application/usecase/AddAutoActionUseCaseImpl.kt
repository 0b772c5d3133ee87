/*
 * Saves an automatic action after rebuilding its product id list from the given products, keeping
 * only those whose canBeUsedOrEmptied() returns true, and returns the repository's Response
 * unchanged.
 */
package com.ixderix.productive.auto_actions.application.usecase

import com.ixderix.productive.auto_actions.data.model.AutomaticAction
import com.ixderix.productive.auto_actions.domain.repository.AutoActionsRepository
import com.ixderix.productive.auto_actions.domain.usecase.AddAutoActionUseCase
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.view_products.data.model.ProductWithPurchase

import javax.inject.Inject

class AddAutoActionUseCaseImpl @Inject constructor(
    private val repo: AutoActionsRepository
) : AddAutoActionUseCase {

    /**
     * The filtered ids replace any productsIds already on automaticAction rather than being
     * merged, and if no product passes the filter the action is still saved with an empty list.
     */
    override suspend fun invoke(
        automaticAction: AutomaticAction,
        products: List<ProductWithPurchase>
    ): Response<DataMessage> = repo.addAutoAction(automaticAction.copy(
        productsIds = products.filter { it.canBeUsedOrEmptied() }.map { it.coreProduct.productId }
    ))

}
