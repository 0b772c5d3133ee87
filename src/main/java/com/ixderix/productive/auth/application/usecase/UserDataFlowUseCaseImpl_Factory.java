/*
 * Builds UserDataFlowUseCaseImpl for Dagger from the AuthRepository that the stored provider
 * yields. get() resolves the provider and newInstance calls the constructor.
 */
package com.ixderix.productive.auth.application.usecase;

import com.ixderix.productive.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataFlowUseCaseImpl_Factory implements Factory<UserDataFlowUseCaseImpl> {
  private final Provider<AuthRepository> repoProvider;

  public UserDataFlowUseCaseImpl_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UserDataFlowUseCaseImpl get() {
    // Construction is repeated per call; this factory caches nothing.
    return newInstance(repoProvider.get());
  }

  public static UserDataFlowUseCaseImpl_Factory create(Provider<AuthRepository> repoProvider) {
    return new UserDataFlowUseCaseImpl_Factory(repoProvider);
  }

  public static UserDataFlowUseCaseImpl newInstance(AuthRepository repo) {
    return new UserDataFlowUseCaseImpl(repo);
  }
}
