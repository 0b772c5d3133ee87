/*
 * Builds PurchaseViewModel instances for Dagger from two use-case providers. create wraps the
 * providers once. Each get call then pulls one GetProductsByIdsUseCase and one
 * FinishPurchaseUseCase from them and hands both to newInstance, which calls the constructor
 * directly, so every get yields a new view model. newInstance can also be called on its own when
 * both use cases are already at hand.
 */
package com.ixderix.productive.purchases.presentation.viewmodel;

import com.ixderix.productive.purchases.domain.usecase.FinishPurchaseUseCase;
import com.ixderix.productive.purchases.domain.usecase.GetProductsByIdsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseViewModel_Factory implements Factory<PurchaseViewModel> {
  private final Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

  private final Provider<FinishPurchaseUseCase> finishPurchaseUseCaseProvider;

  public PurchaseViewModel_Factory(Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider,
      Provider<FinishPurchaseUseCase> finishPurchaseUseCaseProvider) {
    this.getProductsByIdsUseCaseProvider = getProductsByIdsUseCaseProvider;
    this.finishPurchaseUseCaseProvider = finishPurchaseUseCaseProvider;
  }

  @Override
  public PurchaseViewModel get() {
    // The two providers are asked in constructor order, the products lookup first and then the
    // finish-purchase use case. Whether they return shared or fresh objects depends on how those
    // bindings are declared.
    return newInstance(getProductsByIdsUseCaseProvider.get(), finishPurchaseUseCaseProvider.get());
  }

  public static PurchaseViewModel_Factory create(
      Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider,
      Provider<FinishPurchaseUseCase> finishPurchaseUseCaseProvider) {
    return new PurchaseViewModel_Factory(getProductsByIdsUseCaseProvider, finishPurchaseUseCaseProvider);
  }

  public static PurchaseViewModel newInstance(GetProductsByIdsUseCase getProductsByIdsUseCase,
      FinishPurchaseUseCase finishPurchaseUseCase) {
    return new PurchaseViewModel(getProductsByIdsUseCase, finishPurchaseUseCase);
  }
}
