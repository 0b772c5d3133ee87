/*
 * Supplies AddAutoActionUseCaseImpl to Dagger, building a new one around an AutoActionsRepository
 * taken from the provider on each get call. create wraps a provider into this factory, and
 * newInstance is the static constructor path used by get and open to callers that already hold a
 * repository.
 */
package com.ixderix.productive.auto_actions.application.usecase;

import com.ixderix.productive.auto_actions.domain.repository.AutoActionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAutoActionUseCaseImpl_Factory implements Factory<AddAutoActionUseCaseImpl> {
  private final Provider<AutoActionsRepository> repoProvider;

  public AddAutoActionUseCaseImpl_Factory(Provider<AutoActionsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AddAutoActionUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static AddAutoActionUseCaseImpl_Factory create(
      Provider<AutoActionsRepository> repoProvider) {
    return new AddAutoActionUseCaseImpl_Factory(repoProvider);
  }

  public static AddAutoActionUseCaseImpl newInstance(AutoActionsRepository repo) {
    return new AddAutoActionUseCaseImpl(repo);
  }
}
