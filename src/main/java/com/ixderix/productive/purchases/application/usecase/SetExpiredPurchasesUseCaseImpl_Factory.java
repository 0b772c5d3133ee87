/*
 * Creates SetExpiredPurchasesUseCaseImpl objects from a provided PurchaseRepository. create wraps
 * a provider in a factory, and get resolves that provider and builds a new use case on every call.
 */
package com.ixderix.productive.purchases.application.usecase;

import com.ixderix.productive.purchases.domain.repository.PurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetExpiredPurchasesUseCaseImpl_Factory implements Factory<SetExpiredPurchasesUseCaseImpl> {
  private final Provider<PurchaseRepository> repoProvider;

  public SetExpiredPurchasesUseCaseImpl_Factory(Provider<PurchaseRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetExpiredPurchasesUseCaseImpl get() {
    // Nothing is cached here, so each get returns a fresh use case object.
    return newInstance(repoProvider.get());
  }

  public static SetExpiredPurchasesUseCaseImpl_Factory create(
      Provider<PurchaseRepository> repoProvider) {
    return new SetExpiredPurchasesUseCaseImpl_Factory(repoProvider);
  }

  public static SetExpiredPurchasesUseCaseImpl newInstance(PurchaseRepository repo) {
    return new SetExpiredPurchasesUseCaseImpl(repo);
  }
}
