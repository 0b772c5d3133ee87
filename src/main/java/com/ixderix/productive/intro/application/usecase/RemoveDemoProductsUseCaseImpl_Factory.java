/*
 * Builds RemoveDemoProductsUseCaseImpl objects around a ProductsRepository rather than the
 * AddProductRepository used for adding demo products. get() resolves the stored provider each
 * time, and newInstance calls the constructor, giving a new use case per call.
 */
package com.ixderix.productive.intro.application.usecase;

import com.ixderix.productive.view_products.domain.repository.ProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveDemoProductsUseCaseImpl_Factory implements Factory<RemoveDemoProductsUseCaseImpl> {
  private final Provider<ProductsRepository> repoProvider;

  public RemoveDemoProductsUseCaseImpl_Factory(Provider<ProductsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RemoveDemoProductsUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static RemoveDemoProductsUseCaseImpl_Factory create(
      Provider<ProductsRepository> repoProvider) {
    return new RemoveDemoProductsUseCaseImpl_Factory(repoProvider);
  }

  public static RemoveDemoProductsUseCaseImpl newInstance(ProductsRepository repo) {
    return new RemoveDemoProductsUseCaseImpl(repo);
  }
}
