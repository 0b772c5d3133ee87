/*
 * Supplies SetMaxUsagesUseCase by resolving a ProductDetailsRepository provider in get() and
 * passing the repository to ProductModule's provider method. The module method's result is
 * null-checked before it is returned. The static methods let the factory or the use case be
 * obtained without an instance of this class.
 */
package com.ixderix.productive.product_details.di;

import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository;
import com.ixderix.productive.product_details.domain.usecase.SetMaxUsagesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductModule_ProvideSetMaxUsagesUseCaseFactory implements Factory<SetMaxUsagesUseCase> {
  private final Provider<ProductDetailsRepository> productDetailsRepositoryProvider;

  public ProductModule_ProvideSetMaxUsagesUseCaseFactory(
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    this.productDetailsRepositoryProvider = productDetailsRepositoryProvider;
  }

  @Override
  public SetMaxUsagesUseCase get() {
    // Each call resolves the provider and invokes the module method again, and this class caches
    // nothing.
    return provideSetMaxUsagesUseCase(productDetailsRepositoryProvider.get());
  }

  public static ProductModule_ProvideSetMaxUsagesUseCaseFactory create(
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    return new ProductModule_ProvideSetMaxUsagesUseCaseFactory(productDetailsRepositoryProvider);
  }

  public static SetMaxUsagesUseCase provideSetMaxUsagesUseCase(
      ProductDetailsRepository productDetailsRepository) {
    // Goes through the ProductModule.INSTANCE singleton, and a null result fails here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProductModule.INSTANCE.provideSetMaxUsagesUseCase(productDetailsRepository));
  }
}
