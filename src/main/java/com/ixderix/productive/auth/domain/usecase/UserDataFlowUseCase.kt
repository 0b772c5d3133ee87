/*
 * Non-suspending use case that hands out a Flow of user-state Responses, which callers collect
 * rather than await once.
 */
package com.ixderix.productive.auth.domain.usecase

import com.ixderix.productive.auth.presentation.viewmodel.UserState
import com.ixderix.productive.core.util.Response
import kotlinx.coroutines.flow.Flow

interface UserDataFlowUseCase {
    operator fun invoke(): Flow<Response<UserState>>
}
