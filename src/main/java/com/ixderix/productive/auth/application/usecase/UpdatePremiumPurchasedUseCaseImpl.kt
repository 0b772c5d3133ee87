/*
 * Asks AuthRepository to update the user's premium-purchased status.
 */
package com.ixderix.productive.auth.application.usecase

import com.ixderix.productive.auth.domain.repository.AuthRepository
import com.ixderix.productive.auth.domain.usecase.UpdatePremiumPurchasedUseCase
import com.ixderix.productive.core.util.Response
import javax.inject.Inject

class UpdatePremiumPurchasedUseCaseImpl @Inject constructor(
    private val repo: AuthRepository
): UpdatePremiumPurchasedUseCase {
    /**
     * Takes no argument, so the value written is decided inside the repository. The Response<Unit>
     * is returned unchanged.
     */
    override suspend fun invoke(): Response<Unit> {
        return repo.updatePremiumPurchased()
    }
}
