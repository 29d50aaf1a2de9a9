package com.rennetro.scrollblock.services;

import android.accessibilityservice.AccessibilityService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What hilt-compiler writes for @AndroidEntryPoint on ScrollAccessibility: fills its injected
 * fields from a service component in onCreate.
 */
public abstract class Hilt_ScrollAccessibility extends AccessibilityService {
  @Override
  public void onCreate() {
    ((ScrollAccessibility_GeneratedInjector) new ServiceComponentManager(this).generatedComponent()).injectScrollAccessibility(UnsafeCasts.<ScrollAccessibility>unsafeCast(this));
    super.onCreate();
  }
}
