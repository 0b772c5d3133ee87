/*
 * Registers UserViewModel with Hilt's view model lookup in two halves. KeyModule adds the class
 * name to the key set, and BindsModule maps the same name to the UserViewModel binding typed as a
 * ViewModel.
 */
package com.ixderix.productive.auth.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey in BindsModule exactly, or the key and the binding
      // will not pair up.
      return "com.ixderix.productive.auth.presentation.viewmodel.UserViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixderix.productive.auth.presentation.viewmodel.UserViewModel")
    public abstract ViewModel binds(UserViewModel vm);
  }
}
