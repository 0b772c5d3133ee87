/*
 * Records in AuthRepository whether the intro has been played.
 */
package com.ixderix.productive.auth.application.usecase

import com.ixderix.productive.auth.domain.repository.AuthRepository
import com.ixderix.productive.auth.domain.usecase.SetIntroPlayedUseCase
import com.ixderix.productive.core.util.Response
import javax.inject.Inject

class SetIntroPlayedUseCaseImpl @Inject constructor(
    private val repo: AuthRepository
): SetIntroPlayedUseCase {
    /**
     * The parameter is named enabled but is stored as the intro-played flag. False is forwarded
     * too, not filtered here.
     */
    override suspend fun invoke(enabled: Boolean): Response<Unit> {
        return repo.setWasIntroPlayed(enabled)
    }
}
