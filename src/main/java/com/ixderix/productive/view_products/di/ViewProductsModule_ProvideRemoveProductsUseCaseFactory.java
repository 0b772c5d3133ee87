/*
 * Supplies RemoveProductsUseCase by delegating to ViewProductsModule's
 * provideRemoveProductsUseCase. The factory holds a single ProductsRepository provider, and get
 * resolves it and passes the repository to the static provide method, which calls the module
 * singleton. create only wraps the provider, so no repository is resolved until get runs.
 */
package com.ixderix.productive.view_products.di;

import com.ixderix.productive.view_products.domain.repository.ProductsRepository;
import com.ixderix.productive.view_products.domain.usecase.RemoveProductsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProductsModule_ProvideRemoveProductsUseCaseFactory implements Factory<RemoveProductsUseCase> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  public ViewProductsModule_ProvideRemoveProductsUseCaseFactory(
      Provider<ProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public RemoveProductsUseCase get() {
    return provideRemoveProductsUseCase(productsRepositoryProvider.get());
  }

  public static ViewProductsModule_ProvideRemoveProductsUseCaseFactory create(
      Provider<ProductsRepository> productsRepositoryProvider) {
    return new ViewProductsModule_ProvideRemoveProductsUseCaseFactory(productsRepositoryProvider);
  }

  public static RemoveProductsUseCase provideRemoveProductsUseCase(
      ProductsRepository productsRepository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ViewProductsModule.INSTANCE.provideRemoveProductsUseCase(productsRepository));
  }
}
