/*
 * Exposes the user's data as a Flow taken from AuthRepository.getUserInfo.
 */
package com.ixderix.productive.auth.application.usecase

import com.ixderix.productive.auth.domain.repository.AuthRepository
import com.ixderix.productive.auth.domain.usecase.UserDataFlowUseCase
import com.ixderix.productive.auth.presentation.viewmodel.UserState
import com.ixderix.productive.core.util.Response
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UserDataFlowUseCaseImpl @Inject constructor(
    private val repo: AuthRepository
): UserDataFlowUseCase {
    /**
     * This is not a suspend function. It returns the repository's Flow at once, and UserState
     * values arrive only while a coroutine collects it.
     */
    override fun invoke(): Flow<Response<UserState>> {
        return repo.getUserInfo()
    }
}
