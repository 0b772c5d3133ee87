/*
 * Constructs FetchProductInfoUseCaseImpl from a ProductDetailsRepository supplied through a
 * Provider. get() resolves the provider and delegates to newInstance(). The static create() and
 * newInstance() let callers build either the factory or the use case without going through get().
 */
package com.ixderix.productive.product_details.application.usecase;

import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchProductInfoUseCaseImpl_Factory implements Factory<FetchProductInfoUseCaseImpl> {
  private final Provider<ProductDetailsRepository> productDetailsRepositoryProvider;

  public FetchProductInfoUseCaseImpl_Factory(
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    this.productDetailsRepositoryProvider = productDetailsRepositoryProvider;
  }

  @Override
  public FetchProductInfoUseCaseImpl get() {
    // The provider is resolved at call time, not at construction, so the repository must be
    // available whenever get() runs.
    return newInstance(productDetailsRepositoryProvider.get());
  }

  public static FetchProductInfoUseCaseImpl_Factory create(
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    return new FetchProductInfoUseCaseImpl_Factory(productDetailsRepositoryProvider);
  }

  public static FetchProductInfoUseCaseImpl newInstance(
      ProductDetailsRepository productDetailsRepository) {
    return new FetchProductInfoUseCaseImpl(productDetailsRepository);
  }
}
