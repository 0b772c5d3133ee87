/*
 * Supplies an AddDemoProductsUseCase by taking an AddProductRepository from the injected provider
 * and passing it to the onboarding module's provider method. get() resolves the repository only
 * when it is called, and create() is the static entry point used to wire the factory.
 */
package com.ixderix.productive.intro.di;

import com.ixderix.productive.add_product.domain.repository.AddProductRepository;
import com.ixderix.productive.intro.domain.usecase.AddDemoProductsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvideAddDemoProductsUseCaseFactory implements Factory<AddDemoProductsUseCase> {
  /**
   * Kept unresolved at construction, so the repository is fetched only when get() runs, and again
   * on every call.
   */
  private final Provider<AddProductRepository> repoProvider;

  public OnboardingModule_ProvideAddDemoProductsUseCaseFactory(
      Provider<AddProductRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AddDemoProductsUseCase get() {
    return provideAddDemoProductsUseCase(repoProvider.get());
  }

  public static OnboardingModule_ProvideAddDemoProductsUseCaseFactory create(
      Provider<AddProductRepository> repoProvider) {
    return new OnboardingModule_ProvideAddDemoProductsUseCaseFactory(repoProvider);
  }

  public static AddDemoProductsUseCase provideAddDemoProductsUseCase(
      AddProductRepository repo) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null use case never reaches callers.
    return Preconditions.checkNotNullFromProvides(OnboardingModule.INSTANCE.provideAddDemoProductsUseCase(repo));
  }
}
