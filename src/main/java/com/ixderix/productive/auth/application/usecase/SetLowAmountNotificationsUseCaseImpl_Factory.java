/*
 * Lets Dagger obtain SetLowAmountNotificationsUseCaseImpl. The factory holds one AuthRepository
 * provider, and get() asks it for a repository and hands that to newInstance for construction.
 */
package com.ixderix.productive.auth.application.usecase;

import com.ixderix.productive.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetLowAmountNotificationsUseCaseImpl_Factory implements Factory<SetLowAmountNotificationsUseCaseImpl> {
  private final Provider<AuthRepository> repoProvider;

  public SetLowAmountNotificationsUseCaseImpl_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetLowAmountNotificationsUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static SetLowAmountNotificationsUseCaseImpl_Factory create(
      Provider<AuthRepository> repoProvider) {
    return new SetLowAmountNotificationsUseCaseImpl_Factory(repoProvider);
  }

  /**
   * Shared by get() and by callers that already hold a repository, so both routes construct the
   * object the same way.
   */
  public static SetLowAmountNotificationsUseCaseImpl newInstance(AuthRepository repo) {
    return new SetLowAmountNotificationsUseCaseImpl(repo);
  }
}
