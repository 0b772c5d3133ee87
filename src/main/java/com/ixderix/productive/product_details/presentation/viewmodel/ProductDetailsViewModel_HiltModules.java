/*
 * Registers ProductDetailsViewModel with Hilt's view-model lookup under its fully qualified class
 * name. BindsModule puts the instance into a string-keyed map of ViewModel bindings, and KeyModule
 * adds the same string to a key set.
 */
package com.ixderix.productive.product_details.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductDetailsViewModel_HiltModules {
  private ProductDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixderix.productive.product_details.presentation.viewmodel.ProductDetailsViewModel")
    public abstract ViewModel binds(ProductDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This text must stay identical to the StringKey on the binds method, because the set entry
      // and the map entry are matched through it.
      return "com.ixderix.productive.product_details.presentation.viewmodel.ProductDetailsViewModel";
    }
  }
}
