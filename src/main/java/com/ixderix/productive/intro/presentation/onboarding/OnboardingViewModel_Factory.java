/*
 * Builds an OnboardingViewModel from three dependencies: the add and remove demo-product use cases
 * and a preferences repository, each reached through its own Provider. get() resolves all three
 * when it is called and passes them to newInstance(), which calls the constructor directly.
 * create() takes the providers in the same order as the constructor of this factory.
 */
package com.ixderix.productive.intro.presentation.onboarding;

import com.ixderix.productive.auth.domain.repository.PreferencesRepository;
import com.ixderix.productive.intro.domain.usecase.AddDemoProductsUseCase;
import com.ixderix.productive.intro.domain.usecase.RemoveDemoProductsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  /**
   * Each of these providers is stored as given and is not resolved until get().
   */
  private final Provider<AddDemoProductsUseCase> addDemoProductsUseCaseProvider;

  private final Provider<RemoveDemoProductsUseCase> removeDemoProductsUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public OnboardingViewModel_Factory(
      Provider<AddDemoProductsUseCase> addDemoProductsUseCaseProvider,
      Provider<RemoveDemoProductsUseCase> removeDemoProductsUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.addDemoProductsUseCaseProvider = addDemoProductsUseCaseProvider;
    this.removeDemoProductsUseCaseProvider = removeDemoProductsUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The argument order must match the OnboardingViewModel constructor: add use case, then remove
    // use case, then preferences repository. Swapping the two use-case arguments would not
    // compile, because their types differ. Each call builds a new view model.
    return newInstance(addDemoProductsUseCaseProvider.get(), removeDemoProductsUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<AddDemoProductsUseCase> addDemoProductsUseCaseProvider,
      Provider<RemoveDemoProductsUseCase> removeDemoProductsUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new OnboardingViewModel_Factory(addDemoProductsUseCaseProvider, removeDemoProductsUseCaseProvider, preferencesRepositoryProvider);
  }

  public static OnboardingViewModel newInstance(AddDemoProductsUseCase addDemoProductsUseCase,
      RemoveDemoProductsUseCase removeDemoProductsUseCase,
      PreferencesRepository preferencesRepository) {
    // No null check is needed here because a constructor call cannot yield null, unlike the
    // module-backed provider methods in this document.
    return new OnboardingViewModel(addDemoProductsUseCase, removeDemoProductsUseCase, preferencesRepository);
  }
}
