/*
 * Supplies the EmptyProductsUseCase binding by delegating to PurchaseModule.INSTANCE. get resolves
 * a PurchaseRepository from the stored provider, then provideEmptyProductsUseCase calls the module
 * method and checks its result.
 */
package com.ixderix.productive.purchases.di;

import com.ixderix.productive.purchases.domain.repository.PurchaseRepository;
import com.ixderix.productive.view_products.domain.usecase.EmptyProductsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseModule_ProvideEmptyProductsUseCaseFactory implements Factory<EmptyProductsUseCase> {
  private final Provider<PurchaseRepository> repoProvider;

  public PurchaseModule_ProvideEmptyProductsUseCaseFactory(
      Provider<PurchaseRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public EmptyProductsUseCase get() {
    return provideEmptyProductsUseCase(repoProvider.get());
  }

  public static PurchaseModule_ProvideEmptyProductsUseCaseFactory create(
      Provider<PurchaseRepository> repoProvider) {
    return new PurchaseModule_ProvideEmptyProductsUseCaseFactory(repoProvider);
  }

  public static EmptyProductsUseCase provideEmptyProductsUseCase(
      PurchaseRepository repo) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // This binding therefore either returns a use case or fails at injection, never handing out
    // null.
    return Preconditions.checkNotNullFromProvides(PurchaseModule.INSTANCE.provideEmptyProductsUseCase(repo));
  }
}
