/*
 * Supplies GetProductAmountUseCaseImpl to Dagger. The factory holds one ProductsRepository
 * provider, and each get resolves it and constructs a new use case through newInstance. create and
 * the public constructor both just capture the provider.
 */
package com.ixderix.productive.view_products.application.usecase;

import com.ixderix.productive.view_products.domain.repository.ProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductAmountUseCaseImpl_Factory implements Factory<GetProductAmountUseCaseImpl> {
  private final Provider<ProductsRepository> repoProvider;

  public GetProductAmountUseCaseImpl_Factory(Provider<ProductsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetProductAmountUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static GetProductAmountUseCaseImpl_Factory create(
      Provider<ProductsRepository> repoProvider) {
    return new GetProductAmountUseCaseImpl_Factory(repoProvider);
  }

  /**
   * Static, so it can be called directly with an already resolved repository without needing a
   * factory instance.
   */
  public static GetProductAmountUseCaseImpl newInstance(ProductsRepository repo) {
    return new GetProductAmountUseCaseImpl(repo);
  }
}
