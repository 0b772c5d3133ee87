/*
 * Invokable use case that signs in with Firebase's provider-neutral AuthCredential and returns a
 * Response holding a DataMessage.
 */
package com.ixderix.productive.auth.domain.usecase

import com.google.firebase.auth.AuthCredential
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response

interface SignInUseCase {
    suspend operator fun invoke(authCredential: AuthCredential): Response<DataMessage>
}
