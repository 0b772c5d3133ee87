/*
 * Supplies the FetchDashboardStateUseCase interface through
 * DashboardModule.provideFetchDashboardStateUseCase, feeding it a repository from the stored
 * provider. It parallels FetchDashboardStateUseCaseImpl_Factory but leaves the choice of
 * implementation to the module.
 */
package com.ixderix.productive.dashboard.di;

import com.ixderix.productive.dashboard.domain.repository.DashboardRepository;
import com.ixderix.productive.dashboard.domain.usecase.FetchDashboardStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideFetchDashboardStateUseCaseFactory implements Factory<FetchDashboardStateUseCase> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  public DashboardModule_ProvideFetchDashboardStateUseCaseFactory(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public FetchDashboardStateUseCase get() {
    // The repository is resolved first, so any failure in building it surfaces from this call.
    return provideFetchDashboardStateUseCase(dashboardRepositoryProvider.get());
  }

  public static DashboardModule_ProvideFetchDashboardStateUseCaseFactory create(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new DashboardModule_ProvideFetchDashboardStateUseCaseFactory(dashboardRepositoryProvider);
  }

  public static FetchDashboardStateUseCase provideFetchDashboardStateUseCase(
      DashboardRepository dashboardRepository) {
    // A null use case from the module is rejected with an exception, so this binding never yields
    // null.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideFetchDashboardStateUseCase(dashboardRepository));
  }
}
