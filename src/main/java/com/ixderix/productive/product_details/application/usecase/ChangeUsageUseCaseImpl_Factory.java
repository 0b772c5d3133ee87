/*
 * Creates ChangeUsageUseCaseImpl for Dagger by fetching a ProductDetailsRepository from its
 * provider and passing it to the constructor. create() builds the factory around a provider, while
 * newInstance() is the static path to use when a repository is already in hand.
 */
package com.ixderix.productive.product_details.application.usecase;

import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUsageUseCaseImpl_Factory implements Factory<ChangeUsageUseCaseImpl> {
  private final Provider<ProductDetailsRepository> productDetailsRepositoryProvider;

  public ChangeUsageUseCaseImpl_Factory(
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    this.productDetailsRepositoryProvider = productDetailsRepositoryProvider;
  }

  @Override
  public ChangeUsageUseCaseImpl get() {
    // The repository is looked up on every call, so each get() returns a newly constructed use
    // case.
    return newInstance(productDetailsRepositoryProvider.get());
  }

  public static ChangeUsageUseCaseImpl_Factory create(
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    return new ChangeUsageUseCaseImpl_Factory(productDetailsRepositoryProvider);
  }

  public static ChangeUsageUseCaseImpl newInstance(
      ProductDetailsRepository productDetailsRepository) {
    return new ChangeUsageUseCaseImpl(productDetailsRepository);
  }
}
