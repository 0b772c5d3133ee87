/*
 * Produces EmptyPurchaseUseCaseImpl objects by pulling a ProductDetailsRepository from the stored
 * provider inside get() and constructing the use case with it. newInstance() skips the provider
 * entirely and takes the repository directly.
 */
package com.ixderix.productive.product_details.application.usecase;

import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyPurchaseUseCaseImpl_Factory implements Factory<EmptyPurchaseUseCaseImpl> {
  private final Provider<ProductDetailsRepository> productDetailsRepositoryProvider;

  public EmptyPurchaseUseCaseImpl_Factory(
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    this.productDetailsRepositoryProvider = productDetailsRepositoryProvider;
  }

  @Override
  public EmptyPurchaseUseCaseImpl get() {
    // No instance is cached in this class, so two calls give two distinct use-case objects.
    return newInstance(productDetailsRepositoryProvider.get());
  }

  public static EmptyPurchaseUseCaseImpl_Factory create(
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    return new EmptyPurchaseUseCaseImpl_Factory(productDetailsRepositoryProvider);
  }

  public static EmptyPurchaseUseCaseImpl newInstance(
      ProductDetailsRepository productDetailsRepository) {
    return new EmptyPurchaseUseCaseImpl(productDetailsRepository);
  }
}
