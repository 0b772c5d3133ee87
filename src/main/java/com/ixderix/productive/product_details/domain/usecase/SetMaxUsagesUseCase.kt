/*
 * Declares an invocable contract for setting a product's max usages; amount may be null.
 */
package com.ixderix.productive.product_details.domain.usecase

import com.ixderix.productive.core.util.Response

interface SetMaxUsagesUseCase {
    suspend operator fun invoke(
        productId: String,
        amount: Int?
    ): Response<String>
}
