/*
 * Contract that applies one SelectionType action to the products the user has selected.
 */
package com.ixderix.productive.view_products.domain.usecase

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.view_products.data.model.ProductWithPurchase
import com.ixderix.productive.view_products.presentation.ui.selection.SelectionType

interface HandleSelectionUseCase {
    /**
     * The result is a DataMessage Response, which a caller can use to show an outcome message.
     */
    suspend operator fun invoke(selectedProducts: List<ProductWithPurchase>, selectionType: SelectionType): Response<out DataMessage>
}
