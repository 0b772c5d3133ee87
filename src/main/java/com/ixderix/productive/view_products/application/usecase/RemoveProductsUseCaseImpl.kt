/*
 * Removes the given core products by delegating to ProductsRepository.removeProducts and returning
 * its Response unchanged, with no checks of its own. The DELETION branch of the selection handler
 * calls the same repository method directly.
 */
package com.ixderix.productive.view_products.application.usecase

import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.view_products.domain.repository.ProductsRepository
import com.ixderix.productive.view_products.domain.usecase.RemoveProductsUseCase
import javax.inject.Inject

internal class RemoveProductsUseCaseImpl @Inject constructor(
    private val repo: ProductsRepository
) : RemoveProductsUseCase {
    override suspend fun invoke(list: List<CoreProduct>): Response<out DataMessage> {
        return repo.removeProducts(list)
    }
}
