/*
 * Assembles DashboardViewModel objects from four use cases: fetching dashboard state, emptying
 * products, removing an auto action and setting expired purchases. Each use case comes in as a
 * provider stored at construction. get() resolves all four and passes them by position to
 * newInstance, which calls the view model constructor. Because the providers are resolved only
 * inside get(), building this factory creates no use case.
 */
package com.ixderix.productive.dashboard.presentation.viewmodel;

import com.ixderix.productive.auto_actions.domain.usecase.RemoveAutoActionUseCase;
import com.ixderix.productive.dashboard.domain.usecase.FetchDashboardStateUseCase;
import com.ixderix.productive.purchases.domain.usecase.SetExpiredPurchasesUseCase;
import com.ixderix.productive.view_products.domain.usecase.EmptyProductsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<FetchDashboardStateUseCase> fetchDashboardStateUseCaseProvider;

  private final Provider<EmptyProductsUseCase> emptyProductsUseCaseProvider;

  private final Provider<RemoveAutoActionUseCase> removeAutoActionUseCaseProvider;

  private final Provider<SetExpiredPurchasesUseCase> setExpiredPurchasesUseCaseProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() runs.
   */
  public DashboardViewModel_Factory(
      Provider<FetchDashboardStateUseCase> fetchDashboardStateUseCaseProvider,
      Provider<EmptyProductsUseCase> emptyProductsUseCaseProvider,
      Provider<RemoveAutoActionUseCase> removeAutoActionUseCaseProvider,
      Provider<SetExpiredPurchasesUseCase> setExpiredPurchasesUseCaseProvider) {
    this.fetchDashboardStateUseCaseProvider = fetchDashboardStateUseCaseProvider;
    this.emptyProductsUseCaseProvider = emptyProductsUseCaseProvider;
    this.removeAutoActionUseCaseProvider = removeAutoActionUseCaseProvider;
    this.setExpiredPurchasesUseCaseProvider = setExpiredPurchasesUseCaseProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Providers are called in constructor-parameter order: fetch, empty, remove, set-expired. Each
    // call builds a fresh view model, while any sharing of use cases depends on their providers.
    return newInstance(fetchDashboardStateUseCaseProvider.get(), emptyProductsUseCaseProvider.get(), removeAutoActionUseCaseProvider.get(), setExpiredPurchasesUseCaseProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<FetchDashboardStateUseCase> fetchDashboardStateUseCaseProvider,
      Provider<EmptyProductsUseCase> emptyProductsUseCaseProvider,
      Provider<RemoveAutoActionUseCase> removeAutoActionUseCaseProvider,
      Provider<SetExpiredPurchasesUseCase> setExpiredPurchasesUseCaseProvider) {
    // Same as calling the constructor with the four providers in the same order.
    return new DashboardViewModel_Factory(fetchDashboardStateUseCaseProvider, emptyProductsUseCaseProvider, removeAutoActionUseCaseProvider, setExpiredPurchasesUseCaseProvider);
  }

  public static DashboardViewModel newInstance(
      FetchDashboardStateUseCase fetchDashboardStateUseCase,
      EmptyProductsUseCase emptyProductsUseCase, RemoveAutoActionUseCase removeAutoActionUseCase,
      SetExpiredPurchasesUseCase setExpiredPurchasesUseCase) {
    // Builds a view model from use cases the caller has already resolved, bypassing the providers
    // entirely.
    return new DashboardViewModel(fetchDashboardStateUseCase, emptyProductsUseCase, removeAutoActionUseCase, setExpiredPurchasesUseCase);
  }
}
