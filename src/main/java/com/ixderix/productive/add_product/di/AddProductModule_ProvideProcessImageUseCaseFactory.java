/*
 * Exposes the module's ProcessImageUseCase binding to Dagger, built on a
 * BackgroundRemoverRepository. get resolves the repository from its provider, and the static
 * provide method forwards it to AddProductModule.INSTANCE and checks the returned use case for
 * null.
 */
package com.ixderix.productive.add_product.di;

import com.ixderix.productive.add_product.domain.repository.BackgroundRemoverRepository;
import com.ixderix.productive.add_product.domain.usecase.ProcessImageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddProductModule_ProvideProcessImageUseCaseFactory implements Factory<ProcessImageUseCase> {
  private final Provider<BackgroundRemoverRepository> removerRepositoryProvider;

  public AddProductModule_ProvideProcessImageUseCaseFactory(
      Provider<BackgroundRemoverRepository> removerRepositoryProvider) {
    this.removerRepositoryProvider = removerRepositoryProvider;
  }

  @Override
  public ProcessImageUseCase get() {
    // The repository is looked up afresh and the module is called again on every get, because this
    // class holds no result.
    return provideProcessImageUseCase(removerRepositoryProvider.get());
  }

  public static AddProductModule_ProvideProcessImageUseCaseFactory create(
      Provider<BackgroundRemoverRepository> removerRepositoryProvider) {
    return new AddProductModule_ProvideProcessImageUseCaseFactory(removerRepositoryProvider);
  }

  public static ProcessImageUseCase provideProcessImageUseCase(
      BackgroundRemoverRepository repo) {
    // Throws a NullPointerException when the module returns null, so callers never receive a null
    // use case.
    return Preconditions.checkNotNullFromProvides(AddProductModule.INSTANCE.provideProcessImageUseCase(repo));
  }
}
