/*
 * Wraps ViewProductsViewModel_HiltModules.KeyModule.provide() as a Dagger Factory, so get() yields
 * the view model's fully qualified class name after a non-null check. create() always returns the
 * one instance held in InstanceHolder.
 */
package com.ixderix.productive.view_products.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewProductsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewProductsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewProductsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewProductsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewProductsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
