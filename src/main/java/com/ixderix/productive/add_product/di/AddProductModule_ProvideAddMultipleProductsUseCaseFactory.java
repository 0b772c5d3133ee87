/*
 * Exposes the module's AddMultipleProductsUseCase binding to Dagger as a Factory. Unlike the
 * constructor factories, it builds nothing itself. get resolves the repository and
 * image-processing providers, and the static provide method forwards them to the method of the
 * same name on AddProductModule.INSTANCE, then rejects a null result.
 */
package com.ixderix.productive.add_product.di;

import com.ixderix.productive.add_product.domain.repository.AddProductRepository;
import com.ixderix.productive.add_product.domain.usecase.AddMultipleProductsUseCase;
import com.ixderix.productive.add_product.domain.usecase.ProcessImageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddProductModule_ProvideAddMultipleProductsUseCaseFactory implements Factory<AddMultipleProductsUseCase> {
  private final Provider<AddProductRepository> addProductRepositoryProvider;

  private final Provider<ProcessImageUseCase> processImageUseCaseProvider;

  public AddProductModule_ProvideAddMultipleProductsUseCaseFactory(
      Provider<AddProductRepository> addProductRepositoryProvider,
      Provider<ProcessImageUseCase> processImageUseCaseProvider) {
    this.addProductRepositoryProvider = addProductRepositoryProvider;
    this.processImageUseCaseProvider = processImageUseCaseProvider;
  }

  @Override
  public AddMultipleProductsUseCase get() {
    // Both providers are resolved on each call, repository first, and no result is stored between
    // calls.
    return provideAddMultipleProductsUseCase(addProductRepositoryProvider.get(), processImageUseCaseProvider.get());
  }

  public static AddProductModule_ProvideAddMultipleProductsUseCaseFactory create(
      Provider<AddProductRepository> addProductRepositoryProvider,
      Provider<ProcessImageUseCase> processImageUseCaseProvider) {
    return new AddProductModule_ProvideAddMultipleProductsUseCaseFactory(addProductRepositoryProvider, processImageUseCaseProvider);
  }

  public static AddMultipleProductsUseCase provideAddMultipleProductsUseCase(
      AddProductRepository repo, ProcessImageUseCase processImageUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the object being injected.
    return Preconditions.checkNotNullFromProvides(AddProductModule.INSTANCE.provideAddMultipleProductsUseCase(repo, processImageUseCase));
  }
}
