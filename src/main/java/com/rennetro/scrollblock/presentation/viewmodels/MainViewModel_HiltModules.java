/*
 * Registers MainViewModel with Hilt's view-model lookup. BindsModule puts the class into the
 * ViewModel map under its fully qualified name, and KeyModule adds the same string to the key set.
 * The two strings must be identical, because Hilt uses the key set to decide which map entries it
 * can look up.
 */
package com.rennetro.scrollblock.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.rennetro.scrollblock.presentation.viewmodels.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rennetro.scrollblock.presentation.viewmodels.MainViewModel";
    }
  }
}
