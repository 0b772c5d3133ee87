/*
 * Supplies a UserDataFlowUseCase that AuthModule builds from the AuthRepository the stored
 * provider returns at request time.
 */
package com.ixderix.productive.auth.di;

import com.ixderix.productive.auth.domain.repository.AuthRepository;
import com.ixderix.productive.auth.domain.usecase.UserDataFlowUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideUserDataFlowUseCaseFactory implements Factory<UserDataFlowUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public AuthModule_ProvideUserDataFlowUseCaseFactory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UserDataFlowUseCase get() {
    // Each call resolves the repository and runs the module method again, so two calls may give
    // two distinct use case objects.
    return provideUserDataFlowUseCase(repoProvider.get());
  }

  public static AuthModule_ProvideUserDataFlowUseCaseFactory create(
      Provider<AuthRepository> repoProvider) {
    return new AuthModule_ProvideUserDataFlowUseCaseFactory(repoProvider);
  }

  /**
   * Fails with NullPointerException on a null module result.
   */
  public static UserDataFlowUseCase provideUserDataFlowUseCase(AuthRepository repo) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideUserDataFlowUseCase(repo));
  }
}
