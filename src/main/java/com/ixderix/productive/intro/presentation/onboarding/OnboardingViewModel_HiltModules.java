/*
 * Registers OnboardingViewModel for Hilt's view-model lookup in two parts. KeyModule adds the
 * class name to the key set, and BindsModule puts the view model into the ViewModel map under that
 * same name.
 */
package com.ixderix.productive.intro.presentation.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
      private KeyModule() {
      }

      @Provides
      @IntoSet
      @HiltViewModelMap.KeySet
      public static String provide() {
          // Must stay identical to the @StringKey string in BindsModule, since both entries name
          // the same view model.
          return "com.ixderix.productive.intro.presentation.onboarding.OnboardingViewModel";
      }

  }

  @dagger.Module
  public abstract static class BindsModule {
      private BindsModule() {
      }

      @Binds
      @IntoMap
      @HiltViewModelMap
      @StringKey("com.ixderix.productive.intro.presentation.onboarding.OnboardingViewModel")
      public abstract ViewModel binds(OnboardingViewModel vm);

  }
}
