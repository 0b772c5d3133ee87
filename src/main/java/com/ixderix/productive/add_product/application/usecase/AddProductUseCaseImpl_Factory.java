/*
 * Supplies AddProductUseCaseImpl objects for Dagger from a single AddProductRepository provider.
 * create wraps the provider, and get pulls a repository from it and passes it to newInstance,
 * which runs the constructor.
 */
package com.ixderix.productive.add_product.application.usecase;

import com.ixderix.productive.add_product.domain.repository.AddProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProductUseCaseImpl_Factory implements Factory<AddProductUseCaseImpl> {
  private final Provider<AddProductRepository> addProductRepositoryProvider;

  public AddProductUseCaseImpl_Factory(
      Provider<AddProductRepository> addProductRepositoryProvider) {
    this.addProductRepositoryProvider = addProductRepositoryProvider;
  }

  @Override
  public AddProductUseCaseImpl get() {
    // This class caches no instance, so every call yields a new use case built on whatever the
    // provider returns at that moment.
    return newInstance(addProductRepositoryProvider.get());
  }

  public static AddProductUseCaseImpl_Factory create(
      Provider<AddProductRepository> addProductRepositoryProvider) {
    return new AddProductUseCaseImpl_Factory(addProductRepositoryProvider);
  }

  public static AddProductUseCaseImpl newInstance(AddProductRepository repo) {
    return new AddProductUseCaseImpl(repo);
  }
}
