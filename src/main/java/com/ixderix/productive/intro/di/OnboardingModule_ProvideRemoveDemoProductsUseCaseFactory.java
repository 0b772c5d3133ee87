/*
 * Supplies a RemoveDemoProductsUseCase by taking a ProductsRepository from its provider and
 * handing it to the onboarding module's provider method. It has the same shape as the add-demo
 * factory but depends on a different repository type.
 */
package com.ixderix.productive.intro.di;

import com.ixderix.productive.intro.domain.usecase.RemoveDemoProductsUseCase;
import com.ixderix.productive.view_products.domain.repository.ProductsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvideRemoveDemoProductsUseCaseFactory implements Factory<RemoveDemoProductsUseCase> {
  private final Provider<ProductsRepository> repoProvider;

  public OnboardingModule_ProvideRemoveDemoProductsUseCaseFactory(
      Provider<ProductsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RemoveDemoProductsUseCase get() {
    // Each call asks repoProvider again and calls the module method again, so this class caches
    // nothing between calls.
    return provideRemoveDemoProductsUseCase(repoProvider.get());
  }

  public static OnboardingModule_ProvideRemoveDemoProductsUseCaseFactory create(
      Provider<ProductsRepository> repoProvider) {
    return new OnboardingModule_ProvideRemoveDemoProductsUseCaseFactory(repoProvider);
  }

  public static RemoveDemoProductsUseCase provideRemoveDemoProductsUseCase(
      ProductsRepository repo) {
    // A null return from the module method fails here with NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(OnboardingModule.INSTANCE.provideRemoveDemoProductsUseCase(repo));
  }
}
