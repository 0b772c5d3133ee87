/*
 * Supplies a GetIntroPlayedUseCase by resolving the AuthRepository provider and passing the
 * repository to AuthModule's provider method, keeping no instance between get() calls.
 */
package com.ixderix.productive.auth.di;

import com.ixderix.productive.auth.domain.repository.AuthRepository;
import com.ixderix.productive.auth.domain.usecase.GetIntroPlayedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideGetIntroPlayedUseCaseFactory implements Factory<GetIntroPlayedUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public AuthModule_ProvideGetIntroPlayedUseCaseFactory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetIntroPlayedUseCase get() {
    // The repository provider is asked anew on every call, so whether the same repository is
    // reused depends on that provider.
    return provideGetIntroPlayedUseCase(repoProvider.get());
  }

  public static AuthModule_ProvideGetIntroPlayedUseCaseFactory create(
      Provider<AuthRepository> repoProvider) {
    return new AuthModule_ProvideGetIntroPlayedUseCaseFactory(repoProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static GetIntroPlayedUseCase provideGetIntroPlayedUseCase(AuthRepository repo) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideGetIntroPlayedUseCase(repo));
  }
}
