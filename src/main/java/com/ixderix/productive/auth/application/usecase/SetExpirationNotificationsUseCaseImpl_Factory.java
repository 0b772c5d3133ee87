/*
 * Supplies SetExpirationNotificationsUseCaseImpl to Dagger. create() wraps an AuthRepository
 * provider in a new factory, and get() pulls a repository from that provider and passes it to
 * newInstance, which calls the constructor.
 */
package com.ixderix.productive.auth.application.usecase;

import com.ixderix.productive.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetExpirationNotificationsUseCaseImpl_Factory implements Factory<SetExpirationNotificationsUseCaseImpl> {
  private final Provider<AuthRepository> repoProvider;

  public SetExpirationNotificationsUseCaseImpl_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetExpirationNotificationsUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static SetExpirationNotificationsUseCaseImpl_Factory create(
      Provider<AuthRepository> repoProvider) {
    return new SetExpirationNotificationsUseCaseImpl_Factory(repoProvider);
  }

  /**
   * The static newInstance can be called directly with a ready repository, skipping the provider.
   */
  public static SetExpirationNotificationsUseCaseImpl newInstance(AuthRepository repo) {
    return new SetExpirationNotificationsUseCaseImpl(repo);
  }
}
