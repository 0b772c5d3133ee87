/*
 * Owns the app's root dependency component and injects the application. componentManager builds
 * the component through the supplier the first time generatedComponent() is asked for, and passes
 * this application to ApplicationContextModule as the app-wide Context.
 */
package com.ixderix.productive.core;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class Hilt generates for the @HiltAndroidApp application: builds the root component,
 * SingletonC, the first time it is asked for and injects the application in onCreate.
 */
public abstract class Hilt_ProductiveApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The builder receives the outer application, not the anonymous supplier, as its Context.
      return DaggerProductiveApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ProductiveApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate means fields are set before anything later in onCreate uses
    // them; the injected flag stops a repeat call from injecting again.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((ProductiveApplication_GeneratedInjector) generatedComponent()).injectProductiveApplication(UnsafeCasts.<ProductiveApplication>unsafeCast(this));
    }
  }
}
