/*
 * Registers DashboardViewModel with Hilt's view model lookup. KeyModule adds the class name to the
 * key set, and BindsModule puts DashboardViewModel into the ViewModel map under the same string.
 * The two strings must stay identical for the view model to be found.
 */
package com.ixderix.productive.dashboard.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixderix.productive.dashboard.presentation.viewmodel.DashboardViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixderix.productive.dashboard.presentation.viewmodel.DashboardViewModel")
    public abstract ViewModel binds(DashboardViewModel vm);
  }
}
