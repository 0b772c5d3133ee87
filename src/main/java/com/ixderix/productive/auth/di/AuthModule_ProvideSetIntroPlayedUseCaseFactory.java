/*
 * Supplies a SetIntroPlayedUseCase by handing the AuthRepository from its provider to AuthModule's
 * matching provider method.
 */
package com.ixderix.productive.auth.di;

import com.ixderix.productive.auth.domain.repository.AuthRepository;
import com.ixderix.productive.auth.domain.usecase.SetIntroPlayedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideSetIntroPlayedUseCaseFactory implements Factory<SetIntroPlayedUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public AuthModule_ProvideSetIntroPlayedUseCaseFactory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetIntroPlayedUseCase get() {
    // Nothing is cached here, so each call asks both the repository provider and the module method
    // again.
    return provideSetIntroPlayedUseCase(repoProvider.get());
  }

  public static AuthModule_ProvideSetIntroPlayedUseCaseFactory create(
      Provider<AuthRepository> repoProvider) {
    return new AuthModule_ProvideSetIntroPlayedUseCaseFactory(repoProvider);
  }

  /**
   * Rejects a null module result with NullPointerException, so get() never returns null.
   */
  public static SetIntroPlayedUseCase provideSetIntroPlayedUseCase(AuthRepository repo) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideSetIntroPlayedUseCase(repo));
  }
}
