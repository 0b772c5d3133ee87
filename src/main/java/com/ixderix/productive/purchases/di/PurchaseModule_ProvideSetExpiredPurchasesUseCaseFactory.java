/*
 * Supplies SetExpiredPurchasesUseCase by resolving a PurchaseRepository from repoProvider and
 * handing it to PurchaseModule.INSTANCE, then rejecting a null result.
 */
package com.ixderix.productive.purchases.di;

import com.ixderix.productive.purchases.domain.repository.PurchaseRepository;
import com.ixderix.productive.purchases.domain.usecase.SetExpiredPurchasesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseModule_ProvideSetExpiredPurchasesUseCaseFactory implements Factory<SetExpiredPurchasesUseCase> {
  private final Provider<PurchaseRepository> repoProvider;

  public PurchaseModule_ProvideSetExpiredPurchasesUseCaseFactory(
      Provider<PurchaseRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetExpiredPurchasesUseCase get() {
    // Each call resolves the repository anew and calls the module again, so no use case is cached
    // here. Any sharing comes from the provider's own behaviour.
    return provideSetExpiredPurchasesUseCase(repoProvider.get());
  }

  public static PurchaseModule_ProvideSetExpiredPurchasesUseCaseFactory create(
      Provider<PurchaseRepository> repoProvider) {
    return new PurchaseModule_ProvideSetExpiredPurchasesUseCaseFactory(repoProvider);
  }

  public static SetExpiredPurchasesUseCase provideSetExpiredPurchasesUseCase(
      PurchaseRepository repo) {
    // A null from the module method becomes an exception here rather than a null injection.
    return Preconditions.checkNotNullFromProvides(PurchaseModule.INSTANCE.provideSetExpiredPurchasesUseCase(repo));
  }
}
