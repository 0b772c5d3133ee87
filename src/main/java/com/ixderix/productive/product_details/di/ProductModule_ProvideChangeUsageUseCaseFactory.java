/*
 * Supplies the ChangeUsageUseCase interface by passing a ProductDetailsRepository from the stored
 * provider to ProductModule's provider method. Unlike the implementation factory, the result goes
 * through a null check before it is returned. create() wraps a provider, and the static method can
 * be called directly with a repository.
 */
package com.ixderix.productive.product_details.di;

import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository;
import com.ixderix.productive.product_details.domain.usecase.ChangeUsageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductModule_ProvideChangeUsageUseCaseFactory implements Factory<ChangeUsageUseCase> {
  private final Provider<ProductDetailsRepository> productDetailsRepositoryProvider;

  public ProductModule_ProvideChangeUsageUseCaseFactory(
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    this.productDetailsRepositoryProvider = productDetailsRepositoryProvider;
  }

  @Override
  public ChangeUsageUseCase get() {
    // The repository provider is resolved again on each call, and this class does not reuse
    // earlier results.
    return provideChangeUsageUseCase(productDetailsRepositoryProvider.get());
  }

  public static ProductModule_ProvideChangeUsageUseCaseFactory create(
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    return new ProductModule_ProvideChangeUsageUseCaseFactory(productDetailsRepositoryProvider);
  }

  public static ChangeUsageUseCase provideChangeUsageUseCase(
      ProductDetailsRepository productDetailsRepository) {
    // Calls through ProductModule.INSTANCE, the single module object. A null from the module
    // method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProductModule.INSTANCE.provideChangeUsageUseCase(productDetailsRepository));
  }
}
