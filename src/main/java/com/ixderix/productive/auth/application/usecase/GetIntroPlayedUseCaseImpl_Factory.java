/*
 * Lets Dagger create GetIntroPlayedUseCaseImpl. The stored AuthRepository provider is asked for a
 * repository on every get(), and newInstance passes it straight to the use case constructor.
 */
package com.ixderix.productive.auth.application.usecase;

import com.ixderix.productive.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIntroPlayedUseCaseImpl_Factory implements Factory<GetIntroPlayedUseCaseImpl> {
  private final Provider<AuthRepository> repoProvider;

  public GetIntroPlayedUseCaseImpl_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetIntroPlayedUseCaseImpl get() {
    // No caching happens here, so repeated get() calls produce separate use case objects.
    return newInstance(repoProvider.get());
  }

  public static GetIntroPlayedUseCaseImpl_Factory create(Provider<AuthRepository> repoProvider) {
    return new GetIntroPlayedUseCaseImpl_Factory(repoProvider);
  }

  public static GetIntroPlayedUseCaseImpl newInstance(AuthRepository repo) {
    return new GetIntroPlayedUseCaseImpl(repo);
  }
}
