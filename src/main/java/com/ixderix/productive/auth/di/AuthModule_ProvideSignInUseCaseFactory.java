/*
 * Supplies a SignInUseCase by passing the AuthRepository from its provider to AuthModule, keeping
 * no instance between requests.
 */
package com.ixderix.productive.auth.di;

import com.ixderix.productive.auth.domain.repository.AuthRepository;
import com.ixderix.productive.auth.domain.usecase.SignInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideSignInUseCaseFactory implements Factory<SignInUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public AuthModule_ProvideSignInUseCaseFactory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SignInUseCase get() {
    // Asks the repository provider on every call; whether the same repository comes back is up to
    // that provider.
    return provideSignInUseCase(repoProvider.get());
  }

  public static AuthModule_ProvideSignInUseCaseFactory create(Provider<AuthRepository> repoProvider) {
    return new AuthModule_ProvideSignInUseCaseFactory(repoProvider);
  }

  /**
   * A null from the module method ends in NullPointerException.
   */
  public static SignInUseCase provideSignInUseCase(AuthRepository repo) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideSignInUseCase(repo));
  }
}
