/*
 * Exposes FetchProductInfoUseCase through ProductModule's provider method. The path runs from the
 * provider's repository, through get(), to the static provider method, then to
 * ProductModule.INSTANCE, and finally through a null check. create() is the static constructor
 * wrapper used when the factory is wired.
 */
package com.ixderix.productive.product_details.di;

import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository;
import com.ixderix.productive.product_details.domain.usecase.FetchProductInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductModule_ProvideFetchProductInfoUseCaseFactory implements Factory<FetchProductInfoUseCase> {
  private final Provider<ProductDetailsRepository> productDetailsRepositoryProvider;

  public ProductModule_ProvideFetchProductInfoUseCaseFactory(
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    this.productDetailsRepositoryProvider = productDetailsRepositoryProvider;
  }

  @Override
  public FetchProductInfoUseCase get() {
    // The repository is fetched at call time, so a failure in the provider surfaces here rather
    // than at construction.
    return provideFetchProductInfoUseCase(productDetailsRepositoryProvider.get());
  }

  public static ProductModule_ProvideFetchProductInfoUseCaseFactory create(
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    return new ProductModule_ProvideFetchProductInfoUseCaseFactory(productDetailsRepositoryProvider);
  }

  public static FetchProductInfoUseCase provideFetchProductInfoUseCase(
      ProductDetailsRepository productDetailsRepository) {
    // Delegates construction to the module object and throws NullPointerException if it returns
    // null.
    return Preconditions.checkNotNullFromProvides(ProductModule.INSTANCE.provideFetchProductInfoUseCase(productDetailsRepository));
  }
}
