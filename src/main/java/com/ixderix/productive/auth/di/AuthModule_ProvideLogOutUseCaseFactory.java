/*
 * Supplies a LogOutUseCase that AuthModule builds from the AuthRepository the stored provider
 * yields at get() time.
 */
package com.ixderix.productive.auth.di;

import com.ixderix.productive.auth.domain.repository.AuthRepository;
import com.ixderix.productive.auth.domain.usecase.LogOutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideLogOutUseCaseFactory implements Factory<LogOutUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public AuthModule_ProvideLogOutUseCaseFactory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LogOutUseCase get() {
    return provideLogOutUseCase(repoProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() is called.
   */
  public static AuthModule_ProvideLogOutUseCaseFactory create(Provider<AuthRepository> repoProvider) {
    return new AuthModule_ProvideLogOutUseCaseFactory(repoProvider);
  }

  public static LogOutUseCase provideLogOutUseCase(AuthRepository repo) {
    // A null from the module method fails here with NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideLogOutUseCase(repo));
  }
}
