/*
 * Declares adding an automatic action given the current product list, yielding a Response that
 * carries a DataMessage for display.
 */
package com.ixderix.productive.auto_actions.domain.usecase

import com.ixderix.productive.auto_actions.data.model.AutomaticAction
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.view_products.data.model.ProductWithPurchase

interface AddAutoActionUseCase {
    suspend operator fun invoke(
        automaticAction: AutomaticAction,
        products: List<ProductWithPurchase>
    ): Response<DataMessage>
}
