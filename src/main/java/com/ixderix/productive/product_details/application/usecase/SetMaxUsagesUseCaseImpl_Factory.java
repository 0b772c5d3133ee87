/*
 * Builds SetMaxUsagesUseCaseImpl instances by resolving repoProvider in get() and passing the
 * repository to the constructor through newInstance().
 */
package com.ixderix.productive.product_details.application.usecase;

import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetMaxUsagesUseCaseImpl_Factory implements Factory<SetMaxUsagesUseCaseImpl> {
  private final Provider<ProductDetailsRepository> repoProvider;

  public SetMaxUsagesUseCaseImpl_Factory(Provider<ProductDetailsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetMaxUsagesUseCaseImpl get() {
    // A new use case is created on each call, so this class holds no shared instance.
    return newInstance(repoProvider.get());
  }

  public static SetMaxUsagesUseCaseImpl_Factory create(
      Provider<ProductDetailsRepository> repoProvider) {
    return new SetMaxUsagesUseCaseImpl_Factory(repoProvider);
  }

  public static SetMaxUsagesUseCaseImpl newInstance(ProductDetailsRepository repo) {
    return new SetMaxUsagesUseCaseImpl(repo);
  }
}
