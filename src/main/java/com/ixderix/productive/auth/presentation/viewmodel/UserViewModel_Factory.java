/*
 * Builds a new UserViewModel from one UserUseCases and one PreferencesRepository each time get is
 * called. get pulls both values from the stored providers and hands them to the static
 * newInstance, which code already holding both dependencies can call directly; create only wraps
 * two providers into a factory.
 */
package com.ixderix.productive.auth.presentation.viewmodel;

import com.ixderix.productive.auth.application.unifier.UserUseCases;
import com.ixderix.productive.auth.domain.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public UserViewModel_Factory(Provider<UserUseCases> userUseCasesProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public UserViewModel get() {
    // Both providers are asked on every call, so whether the use cases and preferences are shared
    // or fresh depends on their own bindings, not on this factory.
    return newInstance(userUseCasesProvider.get(), preferencesRepositoryProvider.get());
  }

  public static UserViewModel_Factory create(Provider<UserUseCases> userUseCasesProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new UserViewModel_Factory(userUseCasesProvider, preferencesRepositoryProvider);
  }

  public static UserViewModel newInstance(UserUseCases userUseCases,
      PreferencesRepository preferencesRepository) {
    return new UserViewModel(userUseCases, preferencesRepository);
  }
}
