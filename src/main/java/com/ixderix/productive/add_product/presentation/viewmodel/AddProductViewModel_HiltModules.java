/*
 * Registers AddProductViewModel with Hilt through two Dagger modules. BindsModule puts the
 * injected instance into a string-keyed ViewModel map, and KeyModule adds the same class-name
 * string to a key set.
 */
package com.ixderix.productive.add_product.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddProductViewModel_HiltModules {
  private AddProductViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixderix.productive.add_product.presentation.viewmodel.AddProductViewModel")
    public abstract ViewModel binds(AddProductViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixderix.productive.add_product.presentation.viewmodel.AddProductViewModel";
    }
  }
}
