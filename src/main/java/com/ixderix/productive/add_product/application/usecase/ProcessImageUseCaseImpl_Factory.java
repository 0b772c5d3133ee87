/*
 * Supplies ProcessImageUseCaseImpl objects for Dagger, built on a BackgroundRemoverRepository. The
 * provider is stored once, through create or the constructor. get reads the provider and passes
 * the result to newInstance, which constructs the use case.
 */
package com.ixderix.productive.add_product.application.usecase;

import com.ixderix.productive.add_product.domain.repository.BackgroundRemoverRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessImageUseCaseImpl_Factory implements Factory<ProcessImageUseCaseImpl> {
  private final Provider<BackgroundRemoverRepository> backgroundRemoverRepositoryProvider;

  public ProcessImageUseCaseImpl_Factory(
      Provider<BackgroundRemoverRepository> backgroundRemoverRepositoryProvider) {
    this.backgroundRemoverRepositoryProvider = backgroundRemoverRepositoryProvider;
  }

  @Override
  public ProcessImageUseCaseImpl get() {
    // The repository is fetched from the provider on every call rather than held here, so each use
    // case gets the provider's current answer.
    return newInstance(backgroundRemoverRepositoryProvider.get());
  }

  public static ProcessImageUseCaseImpl_Factory create(
      Provider<BackgroundRemoverRepository> backgroundRemoverRepositoryProvider) {
    return new ProcessImageUseCaseImpl_Factory(backgroundRemoverRepositoryProvider);
  }

  public static ProcessImageUseCaseImpl newInstance(BackgroundRemoverRepository repo) {
    return new ProcessImageUseCaseImpl(repo);
  }
}
