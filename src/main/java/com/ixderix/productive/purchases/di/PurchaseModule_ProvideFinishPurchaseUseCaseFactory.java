/*
 * Supplies the FinishPurchaseUseCase interface binding through PurchaseModule rather than a
 * constructor. get resolves the repository provider and passes its value to
 * provideFinishPurchaseUseCase, which forwards to the module's INSTANCE method.
 */
package com.ixderix.productive.purchases.di;

import com.ixderix.productive.purchases.domain.repository.PurchaseRepository;
import com.ixderix.productive.purchases.domain.usecase.FinishPurchaseUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseModule_ProvideFinishPurchaseUseCaseFactory implements Factory<FinishPurchaseUseCase> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public PurchaseModule_ProvideFinishPurchaseUseCaseFactory(
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public FinishPurchaseUseCase get() {
    return provideFinishPurchaseUseCase(purchaseRepositoryProvider.get());
  }

  public static PurchaseModule_ProvideFinishPurchaseUseCaseFactory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new PurchaseModule_ProvideFinishPurchaseUseCaseFactory(purchaseRepositoryProvider);
  }

  public static FinishPurchaseUseCase provideFinishPurchaseUseCase(
      PurchaseRepository purchaseRepository) {
    // A null from the module method makes this call throw instead of returning. A module that
    // cannot build the use case therefore fails at injection time, not later when the use case is
    // used.
    return Preconditions.checkNotNullFromProvides(PurchaseModule.INSTANCE.provideFinishPurchaseUseCase(purchaseRepository));
  }
}
