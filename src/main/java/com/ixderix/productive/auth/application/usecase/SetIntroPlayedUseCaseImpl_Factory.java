/*
 * Builds SetIntroPlayedUseCaseImpl for Dagger from a single AuthRepository dependency. get()
 * resolves the stored provider each time and constructs a new use case through newInstance.
 */
package com.ixderix.productive.auth.application.usecase;

import com.ixderix.productive.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetIntroPlayedUseCaseImpl_Factory implements Factory<SetIntroPlayedUseCaseImpl> {
  private final Provider<AuthRepository> repoProvider;

  public SetIntroPlayedUseCaseImpl_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetIntroPlayedUseCaseImpl get() {
    // The repository is fetched at call time, not when the factory is built.
    return newInstance(repoProvider.get());
  }

  public static SetIntroPlayedUseCaseImpl_Factory create(Provider<AuthRepository> repoProvider) {
    return new SetIntroPlayedUseCaseImpl_Factory(repoProvider);
  }

  public static SetIntroPlayedUseCaseImpl newInstance(AuthRepository repo) {
    return new SetIntroPlayedUseCaseImpl(repo);
  }
}
