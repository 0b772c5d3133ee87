/*
 * Invokable use case that turns a list of product ids into CoreProduct records wrapped in
 * Response.
 */
package com.ixderix.productive.purchases.domain.usecase

import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.util.Response

interface GetProductsByIdsUseCase {

    suspend operator fun invoke(productIds: List<String>): Response<List<CoreProduct>>

}
