/*
 * Dagger factory for EmptyProductsUseCaseImpl. It keeps a PurchaseRepository provider, and each
 * get asks that provider for a repository and passes it to newInstance. newInstance calls the
 * constructor, so every get returns a new use case. create is the static entry point that builds
 * the factory from the provider.
 */
package com.ixderix.productive.view_products.application.usecase;

import com.ixderix.productive.purchases.domain.repository.PurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyProductsUseCaseImpl_Factory implements Factory<EmptyProductsUseCaseImpl> {
  private final Provider<PurchaseRepository> repoProvider;

  public EmptyProductsUseCaseImpl_Factory(Provider<PurchaseRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public EmptyProductsUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static EmptyProductsUseCaseImpl_Factory create(Provider<PurchaseRepository> repoProvider) {
    return new EmptyProductsUseCaseImpl_Factory(repoProvider);
  }

  public static EmptyProductsUseCaseImpl newInstance(PurchaseRepository repo) {
    return new EmptyProductsUseCaseImpl(repo);
  }
}
