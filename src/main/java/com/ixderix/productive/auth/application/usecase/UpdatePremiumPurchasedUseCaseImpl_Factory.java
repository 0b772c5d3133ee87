/*
 * Provides UpdatePremiumPurchasedUseCaseImpl to Dagger. create() stores an AuthRepository provider
 * in a new factory, and each get() resolves it and builds the use case through newInstance.
 */
package com.ixderix.productive.auth.application.usecase;

import com.ixderix.productive.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePremiumPurchasedUseCaseImpl_Factory implements Factory<UpdatePremiumPurchasedUseCaseImpl> {
  private final Provider<AuthRepository> repoProvider;

  public UpdatePremiumPurchasedUseCaseImpl_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdatePremiumPurchasedUseCaseImpl get() {
    // The provider is read on every call, so scoping of AuthRepository decides whether the use
    // cases share one repository.
    return newInstance(repoProvider.get());
  }

  public static UpdatePremiumPurchasedUseCaseImpl_Factory create(
      Provider<AuthRepository> repoProvider) {
    return new UpdatePremiumPurchasedUseCaseImpl_Factory(repoProvider);
  }

  public static UpdatePremiumPurchasedUseCaseImpl newInstance(AuthRepository repo) {
    return new UpdatePremiumPurchasedUseCaseImpl(repo);
  }
}
