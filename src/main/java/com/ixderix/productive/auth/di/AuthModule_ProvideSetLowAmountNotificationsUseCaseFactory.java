/*
 * Supplies a SetLowAmountNotificationsUseCase that AuthModule builds from the AuthRepository
 * resolved at each get() call; the factory keeps only the repository provider.
 */
package com.ixderix.productive.auth.di;

import com.ixderix.productive.auth.domain.repository.AuthRepository;
import com.ixderix.productive.auth.domain.usecase.SetLowAmountNotificationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideSetLowAmountNotificationsUseCaseFactory implements Factory<SetLowAmountNotificationsUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public AuthModule_ProvideSetLowAmountNotificationsUseCaseFactory(
      Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetLowAmountNotificationsUseCase get() {
    // Resolution happens here, not at construction, so a repository provider that fails does so
    // only once the use case is requested.
    return provideSetLowAmountNotificationsUseCase(repoProvider.get());
  }

  public static AuthModule_ProvideSetLowAmountNotificationsUseCaseFactory create(
      Provider<AuthRepository> repoProvider) {
    return new AuthModule_ProvideSetLowAmountNotificationsUseCaseFactory(repoProvider);
  }

  public static SetLowAmountNotificationsUseCase provideSetLowAmountNotificationsUseCase(
      AuthRepository repo) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideSetLowAmountNotificationsUseCase(repo));
  }
}
