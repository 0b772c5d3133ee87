/*
 * Registers PurchaseViewModel with Hilt's view-model lookup. KeyModule adds the class name to the
 * key set, and BindsModule puts the view model into the ViewModel map under that same string. The
 * two strings must stay identical and match the class's full name, or the key and the map entry no
 * longer line up.
 */
package com.ixderix.productive.purchases.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchaseViewModel_HiltModules {
  private PurchaseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixderix.productive.purchases.presentation.viewmodel.PurchaseViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds has no body to run: Dagger hands over the injected PurchaseViewModel as a ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixderix.productive.purchases.presentation.viewmodel.PurchaseViewModel")
    public abstract ViewModel binds(PurchaseViewModel vm);
  }
}
