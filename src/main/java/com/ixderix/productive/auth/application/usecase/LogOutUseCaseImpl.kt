/*
 * Logs the current user out through AuthRepository and returns its result.
 */
package com.ixderix.productive.auth.application.usecase

import com.ixderix.productive.auth.domain.repository.AuthRepository
import com.ixderix.productive.auth.domain.usecase.LogOutUseCase
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import javax.inject.Inject

class LogOutUseCaseImpl @Inject constructor(
    private val repo: AuthRepository
): LogOutUseCase {
    /**
     * Suspends until the repository finishes. The DataMessage payload is passed through untouched
     * for the caller to show, and no state is kept here between calls.
     */
    override suspend fun invoke(): Response<DataMessage> {
        return repo.logOut()
    }
}
