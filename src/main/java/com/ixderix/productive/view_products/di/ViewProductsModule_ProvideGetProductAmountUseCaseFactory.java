/*
 * Supplies GetProductAmountUseCase by delegating to ViewProductsModule's
 * provideGetProductAmountUseCase. The factory keeps one ProductsRepository provider, and get
 * resolves it on each call. The repository then goes to the static provide method, which calls the
 * module singleton. Callers can also call that static method directly with a repository they
 * already hold.
 */
package com.ixderix.productive.view_products.di;

import com.ixderix.productive.view_products.domain.repository.ProductsRepository;
import com.ixderix.productive.view_products.domain.usecase.GetProductAmountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProductsModule_ProvideGetProductAmountUseCaseFactory implements Factory<GetProductAmountUseCase> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  public ViewProductsModule_ProvideGetProductAmountUseCaseFactory(
      Provider<ProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public GetProductAmountUseCase get() {
    return provideGetProductAmountUseCase(productsRepositoryProvider.get());
  }

  public static ViewProductsModule_ProvideGetProductAmountUseCaseFactory create(
      Provider<ProductsRepository> productsRepositoryProvider) {
    return new ViewProductsModule_ProvideGetProductAmountUseCaseFactory(productsRepositoryProvider);
  }

  public static GetProductAmountUseCase provideGetProductAmountUseCase(
      ProductsRepository productsRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null instead of a
    // use case.
    return Preconditions.checkNotNullFromProvides(ViewProductsModule.INSTANCE.provideGetProductAmountUseCase(productsRepository));
  }
}
