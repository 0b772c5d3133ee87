/*
 * Exposes the products shown in the product list as a Flow of Response-wrapped ProductWithPurchase
 * lists, delegating to ProductsRepository.getDisplayedProducts. The function does not suspend, and
 * the flow is returned without transformation, so every emission and error comes from the
 * repository.
 */
package com.ixderix.productive.view_products.application.usecase

import com.ixderix.productive.core.util.Response
import com.ixderix.productive.view_products.data.model.ProductWithPurchase
import com.ixderix.productive.view_products.domain.repository.ProductsRepository
import com.ixderix.productive.view_products.domain.usecase.GetDisplayedProductsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class GetDisplayedProductsUseCaseImpl @Inject constructor(
    private val productsRepository: ProductsRepository
) : GetDisplayedProductsUseCase {

    override fun getDisplayedProducts(): Flow<Response<List<ProductWithPurchase>>> {
        return productsRepository.getDisplayedProducts()
    }
}
