/*
 * Builds AddMultipleProductsUseCaseImpl objects for Dagger from two providers, one for the product
 * repository and one for the image-processing use case. The static create method wraps the
 * providers in a factory. get resolves both providers and hands the results to newInstance, which
 * calls the constructor directly.
 */
package com.ixderix.productive.add_product.application.usecase;

import com.ixderix.productive.add_product.domain.repository.AddProductRepository;
import com.ixderix.productive.add_product.domain.usecase.ProcessImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMultipleProductsUseCaseImpl_Factory implements Factory<AddMultipleProductsUseCaseImpl> {
  private final Provider<AddProductRepository> repoProvider;

  private final Provider<ProcessImageUseCase> processImageUseCaseProvider;

  public AddMultipleProductsUseCaseImpl_Factory(Provider<AddProductRepository> repoProvider,
      Provider<ProcessImageUseCase> processImageUseCaseProvider) {
    this.repoProvider = repoProvider;
    this.processImageUseCaseProvider = processImageUseCaseProvider;
  }

  @Override
  public AddMultipleProductsUseCaseImpl get() {
    // Each call asks both providers again and constructs a fresh use case, resolving the
    // repository before the image use case.
    return newInstance(repoProvider.get(), processImageUseCaseProvider.get());
  }

  public static AddMultipleProductsUseCaseImpl_Factory create(
      Provider<AddProductRepository> repoProvider,
      Provider<ProcessImageUseCase> processImageUseCaseProvider) {
    return new AddMultipleProductsUseCaseImpl_Factory(repoProvider, processImageUseCaseProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without going through
   * providers.
   */
  public static AddMultipleProductsUseCaseImpl newInstance(AddProductRepository repo,
      ProcessImageUseCase processImageUseCase) {
    return new AddMultipleProductsUseCaseImpl(repo, processImageUseCase);
  }
}
