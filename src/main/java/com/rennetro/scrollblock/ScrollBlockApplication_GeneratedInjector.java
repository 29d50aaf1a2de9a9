/*
 * Declares the injection method for ScrollBlockApplication, which the root SingletonC component
 * implements.
 */
package com.rennetro.scrollblock;

public interface ScrollBlockApplication_GeneratedInjector {
  void injectScrollBlockApplication(ScrollBlockApplication scrollBlockApplication);
}
