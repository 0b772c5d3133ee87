/*
 * Lets Dagger obtain a PreferencesRepository. On each call, get() asks contextProvider for a
 * Context and passes it to AuthModule's provider through the static providePreferencesRepository,
 * which callers can also use directly.
 */
package com.ixderix.productive.auth.di;

import android.content.Context;

import com.ixderix.productive.auth.domain.repository.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a PreferencesRepository from the application Context.
 */
public final class AuthModule_ProvidePreferencesRepositoryFactory implements Factory<PreferencesRepository> {
  private final Provider<Context> contextProvider;

  public AuthModule_ProvidePreferencesRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesRepository get() {
    return providePreferencesRepository(contextProvider.get());
  }

  public static AuthModule_ProvidePreferencesRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new AuthModule_ProvidePreferencesRepositoryFactory(contextProvider);
  }

  public static PreferencesRepository providePreferencesRepository(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a null repository never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.providePreferencesRepository(context));
  }
}
