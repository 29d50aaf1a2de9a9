/*
 * Base class of ScrollBlockApplication that owns the app-wide singleton component and injects the
 * application from it at onCreate. The component is built lazily by the supplier given to
 * ApplicationComponentManager, with this application passed in as its context. Every singleton in
 * the app, such as the database, therefore comes from this one component instance.
 */
package com.rennetro.scrollblock;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What hilt-compiler writes for @HiltAndroidApp: holds the root component and injects the
 * application from it.
 */
public abstract class Hilt_ScrollBlockApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerScrollBlockApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ScrollBlockApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate and, guarded by the flag, only once per instance.
    if (!injected) {
      injected = true;
      ((ScrollBlockApplication_GeneratedInjector) generatedComponent()).injectScrollBlockApplication(UnsafeCasts.<ScrollBlockApplication>unsafeCast(this));
    }
    super.onCreate();
  }
}
