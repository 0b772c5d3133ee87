/*
 * Declares the injection hook for ProductiveApplication, which SingletonC implements.
 */
package com.ixderix.productive.core;

public interface ProductiveApplication_GeneratedInjector {
  void injectProductiveApplication(ProductiveApplication productiveApplication);
}
