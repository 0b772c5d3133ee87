/*
 * Dagger factory for GetDisplayedProductsUseCaseImpl, built around a single ProductsRepository
 * provider. create stores the provider, and get draws one repository from it on each call. That
 * repository goes to newInstance, which constructs a fresh use case every time. newInstance also
 * lets callers that already hold a repository skip the provider.
 */
package com.ixderix.productive.view_products.application.usecase;

import com.ixderix.productive.view_products.domain.repository.ProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDisplayedProductsUseCaseImpl_Factory implements Factory<GetDisplayedProductsUseCaseImpl> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  public GetDisplayedProductsUseCaseImpl_Factory(
      Provider<ProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public GetDisplayedProductsUseCaseImpl get() {
    // The provider is queried only here and not in the constructor, so creating the factory builds
    // no repository.
    return newInstance(productsRepositoryProvider.get());
  }

  public static GetDisplayedProductsUseCaseImpl_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider) {
    return new GetDisplayedProductsUseCaseImpl_Factory(productsRepositoryProvider);
  }

  public static GetDisplayedProductsUseCaseImpl newInstance(
      ProductsRepository productsRepository) {
    return new GetDisplayedProductsUseCaseImpl(productsRepository);
  }
}
