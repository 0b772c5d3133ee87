/*
 * Contract for a suspending call that returns a flow of Response-wrapped DashboardState values.
 */
package com.ixderix.productive.dashboard.domain.repository

import com.ixderix.productive.core.util.Response
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardState
import kotlinx.coroutines.flow.Flow

interface DashboardRepository {
    suspend fun fetchDashboardState(): Flow<Response<DashboardState>>
}
