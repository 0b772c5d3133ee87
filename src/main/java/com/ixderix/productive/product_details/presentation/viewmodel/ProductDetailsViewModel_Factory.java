/*
 * Builds ProductDetailsViewModel instances. The factory holds one Provider per use case, and each
 * get call asks every provider for a value and passes the four results to the view model's
 * constructor in a fixed order. The static create method wraps providers into a factory.
 * newInstance skips providers and takes ready-made use cases, so both paths end in the same
 * constructor call.
 */
package com.ixderix.productive.product_details.presentation.viewmodel;

import com.ixderix.productive.product_details.domain.usecase.ChangeUsageUseCase;
import com.ixderix.productive.product_details.domain.usecase.EmptyPurchaseUseCase;
import com.ixderix.productive.product_details.domain.usecase.FetchProductInfoUseCase;
import com.ixderix.productive.product_details.domain.usecase.SetMaxUsagesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsViewModel_Factory implements Factory<ProductDetailsViewModel> {
  private final Provider<FetchProductInfoUseCase> fetchProductInfoUseCaseProvider;

  private final Provider<ChangeUsageUseCase> changeUsageUseCaseProvider;

  private final Provider<EmptyPurchaseUseCase> emptyPurchaseUseCaseProvider;

  private final Provider<SetMaxUsagesUseCase> setMaxUsagesUseCaseProvider;

  public ProductDetailsViewModel_Factory(
      Provider<FetchProductInfoUseCase> fetchProductInfoUseCaseProvider,
      Provider<ChangeUsageUseCase> changeUsageUseCaseProvider,
      Provider<EmptyPurchaseUseCase> emptyPurchaseUseCaseProvider,
      Provider<SetMaxUsagesUseCase> setMaxUsagesUseCaseProvider) {
    this.fetchProductInfoUseCaseProvider = fetchProductInfoUseCaseProvider;
    this.changeUsageUseCaseProvider = changeUsageUseCaseProvider;
    this.emptyPurchaseUseCaseProvider = emptyPurchaseUseCaseProvider;
    this.setMaxUsagesUseCaseProvider = setMaxUsagesUseCaseProvider;
  }

  @Override
  public ProductDetailsViewModel get() {
    // Providers are queried on every call rather than in the constructor, so whether each use case
    // is new or shared depends on the provider behind it. The argument order must match
    // newInstance's parameter order.
    return newInstance(fetchProductInfoUseCaseProvider.get(), changeUsageUseCaseProvider.get(), emptyPurchaseUseCaseProvider.get(), setMaxUsagesUseCaseProvider.get());
  }

  public static ProductDetailsViewModel_Factory create(
      Provider<FetchProductInfoUseCase> fetchProductInfoUseCaseProvider,
      Provider<ChangeUsageUseCase> changeUsageUseCaseProvider,
      Provider<EmptyPurchaseUseCase> emptyPurchaseUseCaseProvider,
      Provider<SetMaxUsagesUseCase> setMaxUsagesUseCaseProvider) {
    return new ProductDetailsViewModel_Factory(fetchProductInfoUseCaseProvider, changeUsageUseCaseProvider, emptyPurchaseUseCaseProvider, setMaxUsagesUseCaseProvider);
  }

  /**
   * This is the only place that calls the view model's constructor, and get relies on it. A change
   * to that constructor's parameters needs matching changes here and in get.
   */
  public static ProductDetailsViewModel newInstance(
      FetchProductInfoUseCase fetchProductInfoUseCase, ChangeUsageUseCase changeUsageUseCase,
      EmptyPurchaseUseCase emptyPurchaseUseCase, SetMaxUsagesUseCase setMaxUsagesUseCase) {
    return new ProductDetailsViewModel(fetchProductInfoUseCase, changeUsageUseCase, emptyPurchaseUseCase, setMaxUsagesUseCase);
  }
}
