/*
 * Creates SignInUseCaseImpl for Dagger. get() resolves the stored AuthRepository provider and
 * passes the result through newInstance to the use case constructor.
 */
package com.ixderix.productive.auth.application.usecase;

import com.ixderix.productive.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInUseCaseImpl_Factory implements Factory<SignInUseCaseImpl> {
  private final Provider<AuthRepository> repoProvider;

  public SignInUseCaseImpl_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SignInUseCaseImpl get() {
    // A new SignInUseCaseImpl is returned on every call; the factory keeps no instance.
    return newInstance(repoProvider.get());
  }

  public static SignInUseCaseImpl_Factory create(Provider<AuthRepository> repoProvider) {
    return new SignInUseCaseImpl_Factory(repoProvider);
  }

  public static SignInUseCaseImpl newInstance(AuthRepository repo) {
    return new SignInUseCaseImpl(repo);
  }
}
