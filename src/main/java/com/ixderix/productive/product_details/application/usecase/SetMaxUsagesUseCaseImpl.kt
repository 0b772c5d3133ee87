/*
 * Sets or clears the usage cap stored on a product by passing the call to the repository.
 */
package com.ixderix.productive.product_details.application.usecase

import com.ixderix.productive.core.util.Response
import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository
import com.ixderix.productive.product_details.domain.usecase.SetMaxUsagesUseCase
import javax.inject.Inject

class SetMaxUsagesUseCaseImpl @Inject constructor(
    private val repo: ProductDetailsRepository
) : SetMaxUsagesUseCase {
    /**
     * A null amount stores null under maxUsages, and success carries an empty string.
     */
    override suspend fun invoke(productId: String, amount: Int?): Response<String> =
        repo.setMaxUsages(productId, amount)
}
