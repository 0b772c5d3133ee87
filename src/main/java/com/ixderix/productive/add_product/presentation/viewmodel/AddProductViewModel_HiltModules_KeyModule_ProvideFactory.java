/*
 * Hands the view model key string to Dagger by delegating to KeyModule.provide and rejecting a
 * null result.
 */
package com.ixderix.productive.add_product.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddProductViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single stateless factory is built when this holder class is first initialised, which
   * happens on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AddProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
