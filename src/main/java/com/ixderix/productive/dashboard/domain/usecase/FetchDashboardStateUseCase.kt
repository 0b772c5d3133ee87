/*
 * Use case contract, callable as a function, yielding a flow of Response-wrapped DashboardState
 * values.
 */
package com.ixderix.productive.dashboard.domain.usecase

import com.ixderix.productive.core.util.Response
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardState
import kotlinx.coroutines.flow.Flow

interface FetchDashboardStateUseCase {
    suspend operator fun invoke(): Flow<Response<DashboardState>>
}
