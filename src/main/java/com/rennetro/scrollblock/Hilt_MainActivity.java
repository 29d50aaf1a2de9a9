/*
 * Base class for MainActivity that fills its injected fields before any of MainActivity's own code
 * runs. The constructor registers inject() as a context-available listener. ComponentActivity
 * fires that listener inside its own onCreate, so injection happens once, before the subclass's
 * onCreate body. componentManager builds the activity component lazily. It also supplies the
 * SavedStateHandleHolder that onCreate primes and onDestroy clears.
 * getDefaultViewModelProviderFactory wraps the default factory so view models can be built from
 * that component.
 */
package com.rennetro.scrollblock;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What hilt-compiler writes for @AndroidEntryPoint on MainActivity: injects it from the activity
 * component as soon as it has a context, and gives its view models Hilt's factory.
 */
public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  private final ActivityComponentManager componentManager = new ActivityComponentManager(this);

  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    // Going through the listener places injection inside super.onCreate, ahead of any subclass
    // code that reads injected fields.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Creation extras are set only when the holder reports itself invalid; a holder that is
    // already valid keeps what it has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null if onCreate failed before assigning it, so clear() is skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag makes repeat listener calls harmless: the component is fetched and injection runs
    // once per activity instance.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
