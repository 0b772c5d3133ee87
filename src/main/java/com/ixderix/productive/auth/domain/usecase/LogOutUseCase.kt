/*
 * Invokable use case for logging out, returning a Response that carries a DataMessage.
 */
package com.ixderix.productive.auth.domain.usecase

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response

interface LogOutUseCase {
    suspend operator fun invoke(): Response<DataMessage>
}
