/*
 * Builds MainViewModel for Dagger: get() fetches a MainRepository and a SettingsStore from their
 * providers and calls the constructor directly, so every call returns a new view model. The
 * factory keeps only the two providers and creates nothing when it is constructed.
 */
package com.rennetro.scrollblock.presentation.viewmodels;

import com.rennetro.scrollblock.data.local.MainRepository;
import com.rennetro.scrollblock.utils.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<SettingsStore> storeProvider;

  public MainViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<SettingsStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<SettingsStore> storeProvider) {
    return new MainViewModel_Factory(repositoryProvider, storeProvider);
  }

  /**
   * Being static, newInstance lets code that already holds both dependencies build the view model
   * without creating a factory.
   */
  public static MainViewModel newInstance(MainRepository repository, SettingsStore store) {
    return new MainViewModel(repository, store);
  }
}
