/*
 * Builds AddProductViewModel objects for Dagger. The constructor keeps two providers, and every
 * get() call takes one ProcessImageUseCase and one AddProductUseCase from them and hands both to
 * newInstance, which runs the view model constructor.
 */
package com.ixderix.productive.add_product.presentation.viewmodel;

import com.ixderix.productive.add_product.domain.usecase.AddProductUseCase;
import com.ixderix.productive.add_product.domain.usecase.ProcessImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProductViewModel_Factory implements Factory<AddProductViewModel> {
  private final Provider<ProcessImageUseCase> processImageUseCaseProvider;

  private final Provider<AddProductUseCase> addProductUseCaseProvider;

  public AddProductViewModel_Factory(
      Provider<ProcessImageUseCase> processImageUseCaseProvider,
      Provider<AddProductUseCase> addProductUseCaseProvider) {
    this.processImageUseCaseProvider = processImageUseCaseProvider;
    this.addProductUseCaseProvider = addProductUseCaseProvider;
  }

  @Override
  public AddProductViewModel get() {
    // The providers are queried again on every call. Whether the use cases are shared or new
    // therefore depends on how they are bound, not on this factory. Argument order must match the
    // constructor.
    return newInstance(processImageUseCaseProvider.get(), addProductUseCaseProvider.get());
  }

  public static AddProductViewModel_Factory create(
      Provider<ProcessImageUseCase> processImageUseCaseProvider,
      Provider<AddProductUseCase> addProductUseCaseProvider) {
    return new AddProductViewModel_Factory(processImageUseCaseProvider, addProductUseCaseProvider);
  }

  public static AddProductViewModel newInstance(ProcessImageUseCase processImageUseCase,
      AddProductUseCase addProductUseCase) {
    return new AddProductViewModel(processImageUseCase, addProductUseCase);
  }
}
