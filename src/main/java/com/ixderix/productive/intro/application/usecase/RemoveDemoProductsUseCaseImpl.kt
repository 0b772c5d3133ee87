/*
 * Removes products by id by passing the list straight to the products repository. It adds no
 * checks of its own, so an empty or duplicate id list is handled however the repository handles
 * it.
 */
package com.ixderix.productive.intro.application.usecase

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.intro.domain.usecase.RemoveDemoProductsUseCase
import com.ixderix.productive.view_products.domain.repository.ProductsRepository
import javax.inject.Inject

class RemoveDemoProductsUseCaseImpl @Inject constructor(
    private val repo: ProductsRepository
) : RemoveDemoProductsUseCase{
    override suspend fun invoke(ids: List<String>): Response<DataMessage> {
        return repo.removeProductsByIds(ids)
    }
}
