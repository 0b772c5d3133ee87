/*
 * Provides GetProductsByIdsUseCase by asking PurchaseModule.INSTANCE to build it from a
 * PurchaseRepository. get fetches the repository from its provider on each call, and create wraps
 * a provider into a new factory.
 */
package com.ixderix.productive.purchases.di;

import com.ixderix.productive.purchases.domain.repository.PurchaseRepository;
import com.ixderix.productive.purchases.domain.usecase.GetProductsByIdsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseModule_ProvideGetProductsByIdsUseCaseFactory implements Factory<GetProductsByIdsUseCase> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public PurchaseModule_ProvideGetProductsByIdsUseCaseFactory(
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public GetProductsByIdsUseCase get() {
    return provideGetProductsByIdsUseCase(purchaseRepositoryProvider.get());
  }

  public static PurchaseModule_ProvideGetProductsByIdsUseCaseFactory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new PurchaseModule_ProvideGetProductsByIdsUseCaseFactory(purchaseRepositoryProvider);
  }

  /**
   * This method can also be called without providers. The module's return value goes through a
   * non-null check that throws on null, so callers can rely on getting a non-null use case.
   */
  public static GetProductsByIdsUseCase provideGetProductsByIdsUseCase(
      PurchaseRepository purchaseRepository) {
    return Preconditions.checkNotNullFromProvides(PurchaseModule.INSTANCE.provideGetProductsByIdsUseCase(purchaseRepository));
  }
}
