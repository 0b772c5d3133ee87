/*
 * BindsModule and KeyModule work as a pair in Hilt's view-model lookup. One maps a string key to
 * the injected ViewProductsViewModel, and the other adds the same string to the key set. Private
 * constructors keep both modules from being instantiated.
 */
package com.ixderix.productive.view_products.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers ViewProductsViewModel in Hilt's view-model key set and map under its fully qualified
 * class name.
 */
public final class ViewProductsViewModel_HiltModules {
  private ViewProductsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger hands the injected view model on unchanged; this StringKey must equal the string
     * KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixderix.productive.view_products.presentation.viewmodel.ViewProductsViewModel")
    public abstract ViewModel binds(ViewProductsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixderix.productive.view_products.presentation.viewmodel.ViewProductsViewModel";
    }
  }
}
