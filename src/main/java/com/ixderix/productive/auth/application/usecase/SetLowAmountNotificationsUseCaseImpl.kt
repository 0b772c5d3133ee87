/*
 * Switches low-amount notifications on or off by forwarding a flag to AuthRepository.
 */
package com.ixderix.productive.auth.application.usecase

import com.ixderix.productive.auth.domain.repository.AuthRepository
import com.ixderix.productive.auth.domain.usecase.SetLowAmountNotificationsUseCase
import com.ixderix.productive.core.util.Response
import javax.inject.Inject

class SetLowAmountNotificationsUseCaseImpl @Inject constructor(
    private val repo: AuthRepository
): SetLowAmountNotificationsUseCase {
    /**
     * The flag goes through unchanged: true enables, false disables. Any failure comes back inside
     * the repository's Response rather than being handled here.
     */
    override suspend fun invoke(enabled: Boolean): Response<Unit> {
        return repo.setLowAmountNotifications(enabled)
    }
}
