/*
 * Creates LogOutUseCaseImpl on demand for Dagger. The constructor stores an AuthRepository
 * provider, and get() resolves it and forwards the repository through newInstance.
 */
package com.ixderix.productive.auth.application.usecase;

import com.ixderix.productive.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogOutUseCaseImpl_Factory implements Factory<LogOutUseCaseImpl> {
  private final Provider<AuthRepository> repoProvider;

  public LogOutUseCaseImpl_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LogOutUseCaseImpl get() {
    // Each call builds a new LogOutUseCaseImpl around whatever repository the provider yields.
    return newInstance(repoProvider.get());
  }

  public static LogOutUseCaseImpl_Factory create(Provider<AuthRepository> repoProvider) {
    return new LogOutUseCaseImpl_Factory(repoProvider);
  }

  public static LogOutUseCaseImpl newInstance(AuthRepository repo) {
    return new LogOutUseCaseImpl(repo);
  }
}
