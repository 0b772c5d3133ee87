/*
 * Invokable use case that marks premium as purchased; it takes no arguments and its Response
 * carries no data.
 */
package com.ixderix.productive.auth.domain.usecase

import com.ixderix.productive.core.util.Response

interface UpdatePremiumPurchasedUseCase {
    suspend operator fun invoke(): Response<Unit>
}
