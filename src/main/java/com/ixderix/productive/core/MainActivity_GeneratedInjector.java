/*
 * Declares the injection hook for MainActivity, which ActivityC implements.
 */
package com.ixderix.productive.core;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
