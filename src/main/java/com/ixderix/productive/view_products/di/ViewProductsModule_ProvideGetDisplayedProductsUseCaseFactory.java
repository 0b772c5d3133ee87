/*
 * Supplies GetDisplayedProductsUseCase by calling ViewProductsModule's
 * provideGetDisplayedProductsUseCase with a ProductsRepository. get resolves the repository
 * provider and passes the result to the static provide method, which delegates to the module
 * singleton and refuses a null return. The concrete use-case type is chosen inside the module
 * method, so this factory only sees the interface.
 */
package com.ixderix.productive.view_products.di;

import com.ixderix.productive.view_products.domain.repository.ProductsRepository;
import com.ixderix.productive.view_products.domain.usecase.GetDisplayedProductsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProductsModule_ProvideGetDisplayedProductsUseCaseFactory implements Factory<GetDisplayedProductsUseCase> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  public ViewProductsModule_ProvideGetDisplayedProductsUseCaseFactory(
      Provider<ProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public GetDisplayedProductsUseCase get() {
    return provideGetDisplayedProductsUseCase(productsRepositoryProvider.get());
  }

  public static ViewProductsModule_ProvideGetDisplayedProductsUseCaseFactory create(
      Provider<ProductsRepository> productsRepositoryProvider) {
    return new ViewProductsModule_ProvideGetDisplayedProductsUseCaseFactory(productsRepositoryProvider);
  }

  public static GetDisplayedProductsUseCase provideGetDisplayedProductsUseCase(
      ProductsRepository productsRepository) {
    // A null return from the module method makes checkNotNullFromProvides throw
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ViewProductsModule.INSTANCE.provideGetDisplayedProductsUseCase(productsRepository));
  }
}
