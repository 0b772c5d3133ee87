/*
 * Supplies BackgroundRemoverRepositoryImpl objects for Dagger from an Android Context provider.
 * create keeps the provider, get reads a Context from it, and newInstance passes that Context to
 * the constructor.
 */
package com.ixderix.productive.add_product.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundRemoverRepositoryImpl_Factory implements Factory<BackgroundRemoverRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public BackgroundRemoverRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundRemoverRepositoryImpl get() {
    // The Context is resolved on each call, so each repository receives whatever Context the
    // provider gives at that time.
    return newInstance(contextProvider.get());
  }

  public static BackgroundRemoverRepositoryImpl_Factory create(
      Provider<Context> contextProvider) {
    return new BackgroundRemoverRepositoryImpl_Factory(contextProvider);
  }

  public static BackgroundRemoverRepositoryImpl newInstance(Context context) {
    return new BackgroundRemoverRepositoryImpl(context);
  }
}
