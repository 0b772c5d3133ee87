/*
 * Contract for seeding three demo products from the given names; operator invoke lets callers call
 * it like a function.
 */
package com.ixderix.productive.intro.domain.usecase

import com.ixderix.productive.core.util.Response

interface AddDemoProductsUseCase {
    suspend operator fun invoke(
        appleName: String,
        beautyName: String,
        medicineName: String
    ): Response<List<String>>
}
