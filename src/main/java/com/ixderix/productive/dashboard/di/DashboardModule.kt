/*
 * Supplies the dashboard dependencies through Dagger: a repository built on Firestore and Firebase
 * Auth, and a fetch-state use case that wraps it. Both are scoped as singletons, so every consumer
 * of the use case shares one repository instance within the component.
 */
package com.ixderix.productive.dashboard.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.productive.dashboard.application.usecase.FetchDashboardStateUseCaseImpl
import com.ixderix.productive.dashboard.data.repository.DashboardRepositoryImpl
import com.ixderix.productive.dashboard.domain.repository.DashboardRepository
import com.ixderix.productive.dashboard.domain.usecase.FetchDashboardStateUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DashboardModule {

    /**
     * Dagger resolves the DashboardRepository parameter from provideDashboardRepository below, so
     * the use case always wraps that scoped repository.
     */
    @Provides
    @Singleton
    fun provideFetchDashboardStateUseCase(dashboardRepository: DashboardRepository): FetchDashboardStateUseCase {
        return FetchDashboardStateUseCaseImpl(dashboardRepository)
    }

    @Provides
    @Singleton
    fun provideDashboardRepository(firestore: FirebaseFirestore, auth: FirebaseAuth): DashboardRepository {
        return DashboardRepositoryImpl(firestore, auth)
    }
}
