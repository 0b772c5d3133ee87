/*
 * Implements FetchDashboardStateUseCase by delegating to DashboardRepository, so callers depend on
 * the use-case interface while the repository does the work.
 */
package com.ixderix.productive.dashboard.application.usecase

import com.ixderix.productive.core.util.Response
import com.ixderix.productive.dashboard.domain.repository.DashboardRepository
import com.ixderix.productive.dashboard.domain.usecase.FetchDashboardStateUseCase
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Passes the repository's stream through unchanged, errors included.
 */
class FetchDashboardStateUseCaseImpl @Inject constructor(
    private val repo: DashboardRepository
) : FetchDashboardStateUseCase {

    /**
     * Returns the flow without collecting it; any work the flow does starts only when the caller
     * collects it.
     */
    override suspend fun invoke(): Flow<Response<DashboardState>> {
        return repo.fetchDashboardState()
    }
}
