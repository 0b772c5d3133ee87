/*
 * Contract for deleting the selected CoreProduct items, with the outcome reported as a DataMessage
 * Response.
 */
package com.ixderix.productive.view_products.domain.usecase

import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response

interface RemoveProductsUseCase {
    suspend operator fun invoke(selectedProducts: List<CoreProduct>): Response<out DataMessage>
}
