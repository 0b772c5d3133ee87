/*
 * Exposes the module's BackgroundRemoverRepository binding to Dagger, built from an Android
 * Context. get reads a Context from the provider, and the static provide method passes it to
 * AddProductModule.INSTANCE and null-checks the repository that comes back.
 */
package com.ixderix.productive.add_product.di;

import android.content.Context;

import com.ixderix.productive.add_product.domain.repository.BackgroundRemoverRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddProductModule_ProvideBackgroundRemoverRepositoryFactory implements Factory<BackgroundRemoverRepository> {
  private final Provider<Context> contextProvider;

  public AddProductModule_ProvideBackgroundRemoverRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundRemoverRepository get() {
    // Nothing is cached, so each call fetches a Context and asks the module for a repository
    // again.
    return provideBackgroundRemoverRepository(contextProvider.get());
  }

  public static AddProductModule_ProvideBackgroundRemoverRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new AddProductModule_ProvideBackgroundRemoverRepositoryFactory(contextProvider);
  }

  public static BackgroundRemoverRepository provideBackgroundRemoverRepository(
      Context context) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(AddProductModule.INSTANCE.provideBackgroundRemoverRepository(context));
  }
}
