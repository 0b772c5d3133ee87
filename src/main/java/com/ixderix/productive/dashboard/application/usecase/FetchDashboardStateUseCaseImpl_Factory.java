/*
 * Builds FetchDashboardStateUseCaseImpl objects from a DashboardRepository provider. get() pulls a
 * repository from the stored provider and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.ixderix.productive.dashboard.application.usecase;

import com.ixderix.productive.dashboard.domain.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchDashboardStateUseCaseImpl_Factory implements Factory<FetchDashboardStateUseCaseImpl> {
  private final Provider<DashboardRepository> repoProvider;

  public FetchDashboardStateUseCaseImpl_Factory(Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FetchDashboardStateUseCaseImpl get() {
    // The provider is asked on every call and the use case is constructed anew. Whether the
    // repository is shared between calls is up to that provider.
    return newInstance(repoProvider.get());
  }

  public static FetchDashboardStateUseCaseImpl_Factory create(
      Provider<DashboardRepository> repoProvider) {
    return new FetchDashboardStateUseCaseImpl_Factory(repoProvider);
  }

  public static FetchDashboardStateUseCaseImpl newInstance(DashboardRepository repo) {
    return new FetchDashboardStateUseCaseImpl(repo);
  }
}
