/*
 * Builds AddDemoProductsUseCaseImpl objects around an AddProductRepository. create() wraps the
 * repository provider and get() resolves it on each call. newInstance runs the constructor, so
 * every get() returns a new use case using whatever repository the provider hands out.
 */
package com.ixderix.productive.intro.application.usecase;

import com.ixderix.productive.add_product.domain.repository.AddProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDemoProductsUseCaseImpl_Factory implements Factory<AddDemoProductsUseCaseImpl> {
  private final Provider<AddProductRepository> repoProvider;

  public AddDemoProductsUseCaseImpl_Factory(Provider<AddProductRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AddDemoProductsUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static AddDemoProductsUseCaseImpl_Factory create(
      Provider<AddProductRepository> repoProvider) {
    return new AddDemoProductsUseCaseImpl_Factory(repoProvider);
  }

  public static AddDemoProductsUseCaseImpl newInstance(AddProductRepository repo) {
    return new AddDemoProductsUseCaseImpl(repo);
  }
}
