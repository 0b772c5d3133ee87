/*
 * Provides the EmptyPurchaseUseCase interface. get() fetches a ProductDetailsRepository and
 * forwards it to the static provideEmptyPurchaseUseCase(), which delegates to ProductModule and
 * rejects a null result. Which concrete class comes back is decided by the module method, not
 * here.
 */
package com.ixderix.productive.product_details.di;

import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository;
import com.ixderix.productive.product_details.domain.usecase.EmptyPurchaseUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductModule_ProvideEmptyPurchaseUseCaseFactory implements Factory<EmptyPurchaseUseCase> {
  private final Provider<ProductDetailsRepository> productDetailsRepositoryProvider;

  public ProductModule_ProvideEmptyPurchaseUseCaseFactory(
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    this.productDetailsRepositoryProvider = productDetailsRepositoryProvider;
  }

  @Override
  public EmptyPurchaseUseCase get() {
    // Nothing is stored between calls, so the module method runs once per get().
    return provideEmptyPurchaseUseCase(productDetailsRepositoryProvider.get());
  }

  public static ProductModule_ProvideEmptyPurchaseUseCaseFactory create(
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    return new ProductModule_ProvideEmptyPurchaseUseCaseFactory(productDetailsRepositoryProvider);
  }

  public static EmptyPurchaseUseCase provideEmptyPurchaseUseCase(
      ProductDetailsRepository productDetailsRepository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so
    // injection sites always receive a value.
    return Preconditions.checkNotNullFromProvides(ProductModule.INSTANCE.provideEmptyPurchaseUseCase(productDetailsRepository));
  }
}
