/*
 * Exposes the module's AddProductUseCase binding to Dagger. get reads one AddProductRepository
 * from its provider, and the static provide method passes it to AddProductModule.INSTANCE. It
 * returns whatever use case the module builds once that result is checked for null.
 */
package com.ixderix.productive.add_product.di;

import com.ixderix.productive.add_product.domain.repository.AddProductRepository;
import com.ixderix.productive.add_product.domain.usecase.AddProductUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddProductModule_ProvideAddProductUseCaseFactory implements Factory<AddProductUseCase> {
  private final Provider<AddProductRepository> addProductRepositoryProvider;

  public AddProductModule_ProvideAddProductUseCaseFactory(
      Provider<AddProductRepository> addProductRepositoryProvider) {
    this.addProductRepositoryProvider = addProductRepositoryProvider;
  }

  @Override
  public AddProductUseCase get() {
    // The repository is resolved on each call, so each use case gets the provider's current
    // repository.
    return provideAddProductUseCase(addProductRepositoryProvider.get());
  }

  public static AddProductModule_ProvideAddProductUseCaseFactory create(
      Provider<AddProductRepository> addProductRepositoryProvider) {
    return new AddProductModule_ProvideAddProductUseCaseFactory(addProductRepositoryProvider);
  }

  public static AddProductUseCase provideAddProductUseCase(AddProductRepository repo) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AddProductModule.INSTANCE.provideAddProductUseCase(repo));
  }
}
