/*
 * Dagger factory for RemoveProductsUseCaseImpl. It stores one ProductsRepository provider, and on
 * each get it resolves a repository and hands it to newInstance, which constructs a new use case.
 * create is a static shortcut to the public constructor.
 */
package com.ixderix.productive.view_products.application.usecase;

import com.ixderix.productive.view_products.domain.repository.ProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveProductsUseCaseImpl_Factory implements Factory<RemoveProductsUseCaseImpl> {
  private final Provider<ProductsRepository> repoProvider;

  public RemoveProductsUseCaseImpl_Factory(Provider<ProductsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RemoveProductsUseCaseImpl get() {
    // No instance is cached, so two get calls give two distinct use cases.
    return newInstance(repoProvider.get());
  }

  public static RemoveProductsUseCaseImpl_Factory create(
      Provider<ProductsRepository> repoProvider) {
    return new RemoveProductsUseCaseImpl_Factory(repoProvider);
  }

  public static RemoveProductsUseCaseImpl newInstance(ProductsRepository repo) {
    return new RemoveProductsUseCaseImpl(repo);
  }
}
