/*
 * Contract that returns the product count, wrapped in Response.
 */
package com.ixderix.productive.view_products.domain.usecase

import com.ixderix.productive.core.util.Response

interface GetProductAmountUseCase {
    suspend operator fun invoke(): Response<Int>
}
