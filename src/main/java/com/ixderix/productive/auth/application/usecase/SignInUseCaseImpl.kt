/*
 * Signs a user in with a Firebase AuthCredential, handing it straight to AuthRepository.
 */
package com.ixderix.productive.auth.application.usecase

import com.google.firebase.auth.AuthCredential
import com.ixderix.productive.auth.domain.repository.AuthRepository
import com.ixderix.productive.auth.domain.usecase.SignInUseCase
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import javax.inject.Inject

class SignInUseCaseImpl @Inject constructor(
    private val repo: AuthRepository
): SignInUseCase {
    /**
     * The caller must already hold a credential, since none is built or checked here. The
     * repository's Response<DataMessage> is returned as is for the caller to report.
     */
    override suspend fun invoke(authCredential: AuthCredential): Response<DataMessage> {
        return repo.signIn(authCredential)
    }
}
