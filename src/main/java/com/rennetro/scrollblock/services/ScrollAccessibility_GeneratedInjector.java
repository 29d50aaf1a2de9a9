/*
 * Entry point through which a Hilt component injects the fields of a ScrollAccessibility instance.
 */
package com.rennetro.scrollblock.services;

public interface ScrollAccessibility_GeneratedInjector {
  void injectScrollAccessibility(ScrollAccessibility scrollAccessibility);
}
