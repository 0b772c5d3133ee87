/*
 * Supplies RemoveAutoActionUseCaseImpl to Dagger, building a new one around an
 * AutoActionsRepository fetched from the provider on every get call. create wraps a provider into
 * this factory, and newInstance is the static constructor path that get uses and that callers
 * holding a repository can use directly.
 */
package com.ixderix.productive.auto_actions.application.usecase;

import com.ixderix.productive.auto_actions.domain.repository.AutoActionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveAutoActionUseCaseImpl_Factory implements Factory<RemoveAutoActionUseCaseImpl> {
  private final Provider<AutoActionsRepository> repoProvider;

  public RemoveAutoActionUseCaseImpl_Factory(Provider<AutoActionsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RemoveAutoActionUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static RemoveAutoActionUseCaseImpl_Factory create(
      Provider<AutoActionsRepository> repoProvider) {
    return new RemoveAutoActionUseCaseImpl_Factory(repoProvider);
  }

  public static RemoveAutoActionUseCaseImpl newInstance(AutoActionsRepository repo) {
    return new RemoveAutoActionUseCaseImpl(repo);
  }
}
