/*
 * Supplies a SetExpirationNotificationsUseCase. get() resolves the AuthRepository provider,
 * AuthModule builds the use case from that repository, and the result is checked for null.
 */
package com.ixderix.productive.auth.di;

import com.ixderix.productive.auth.domain.repository.AuthRepository;
import com.ixderix.productive.auth.domain.usecase.SetExpirationNotificationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideSetExpirationNotificationsUseCaseFactory implements Factory<SetExpirationNotificationsUseCase> {
  private final Provider<AuthRepository> repoProvider;

  /**
   * Holds the repository provider unresolved, so constructing the factory does not create an
   * AuthRepository.
   */
  public AuthModule_ProvideSetExpirationNotificationsUseCaseFactory(
      Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetExpirationNotificationsUseCase get() {
    return provideSetExpirationNotificationsUseCase(repoProvider.get());
  }

  public static AuthModule_ProvideSetExpirationNotificationsUseCaseFactory create(
      Provider<AuthRepository> repoProvider) {
    return new AuthModule_ProvideSetExpirationNotificationsUseCaseFactory(repoProvider);
  }

  /**
   * Usable without a factory when a repository is already at hand. The module result passes
   * through checkNotNullFromProvides, which throws NullPointerException on null.
   */
  public static SetExpirationNotificationsUseCase provideSetExpirationNotificationsUseCase(
      AuthRepository repo) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideSetExpirationNotificationsUseCase(repo));
  }
}
