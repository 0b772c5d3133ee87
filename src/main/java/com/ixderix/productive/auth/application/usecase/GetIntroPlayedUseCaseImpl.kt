/*
 * Reports whether the intro was played by asking AuthRepository.
 */
package com.ixderix.productive.auth.application.usecase

import com.ixderix.productive.auth.domain.repository.AuthRepository
import com.ixderix.productive.auth.domain.usecase.GetIntroPlayedUseCase
import com.ixderix.productive.core.util.Response
import javax.inject.Inject

class GetIntroPlayedUseCaseImpl @Inject constructor(
    private val repo: AuthRepository
): GetIntroPlayedUseCase {
    /**
     * The repository's Response<Boolean> is returned unchanged, so success and error handling live
     * in the repository and the caller.
     */
    override suspend fun invoke(): Response<Boolean> {
        return repo.getWasIntroPlayed()
    }
}
