/*
 * Fetches a product count by delegating to ProductsRepository.getProductsAmount inside a
 * suspending invoke. The repository's Response<Int> is passed through unchanged, and callers can
 * call an instance as a function.
 */
package com.ixderix.productive.view_products.application.usecase

import com.ixderix.productive.core.util.Response
import com.ixderix.productive.view_products.domain.repository.ProductsRepository
import com.ixderix.productive.view_products.domain.usecase.GetProductAmountUseCase
import javax.inject.Inject

internal class GetProductAmountUseCaseImpl @Inject constructor(
    private val repo: ProductsRepository
) : GetProductAmountUseCase {
    override suspend fun invoke(): Response<Int> {
        return repo.getProductsAmount()
    }
}
