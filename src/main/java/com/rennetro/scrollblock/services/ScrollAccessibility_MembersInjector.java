/*
 * Fills the fields of an existing ScrollAccessibility instead of going through its constructor.
 * injectMembers takes one AppUsageDao, one SummaryDao and one SettingsStore from the providers and
 * writes each into the matching field. The static setters let a component assign a single field
 * without creating an injector.
 */
package com.rennetro.scrollblock.services;

import com.rennetro.scrollblock.data.local.AppUsageDao;
import com.rennetro.scrollblock.data.local.SummaryDao;
import com.rennetro.scrollblock.utils.SettingsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScrollAccessibility_MembersInjector implements MembersInjector<ScrollAccessibility> {
  private final Provider<AppUsageDao> appUsageDaoProvider;

  private final Provider<SummaryDao> summaryDaoProvider;

  private final Provider<SettingsStore> storeProvider;

  public ScrollAccessibility_MembersInjector(Provider<AppUsageDao> appUsageDaoProvider,
      Provider<SummaryDao> summaryDaoProvider, Provider<SettingsStore> storeProvider) {
    this.appUsageDaoProvider = appUsageDaoProvider;
    this.summaryDaoProvider = summaryDaoProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<ScrollAccessibility> create(
      Provider<AppUsageDao> appUsageDaoProvider, Provider<SummaryDao> summaryDaoProvider,
      Provider<SettingsStore> storeProvider) {
    return new ScrollAccessibility_MembersInjector(appUsageDaoProvider, summaryDaoProvider, storeProvider);
  }

  @Override
  public void injectMembers(ScrollAccessibility instance) {
    // Fields are filled in the order AppUsageDao, SummaryDao, SettingsStore, and each provider is
    // queried once per call; if the providers are unscoped, injecting the same instance again
    // replaces the fields with new objects.
    injectAppUsageDao(instance, appUsageDaoProvider.get());
    injectSummaryDao(instance, summaryDaoProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectAppUsageDao(ScrollAccessibility instance, AppUsageDao appUsageDao) {
    // A plain assignment needs the field to be non-private and visible from this package.
    instance.appUsageDao = appUsageDao;
  }

  public static void injectSummaryDao(ScrollAccessibility instance, SummaryDao summaryDao) {
    instance.summaryDao = summaryDao;
  }

  public static void injectStore(ScrollAccessibility instance, SettingsStore store) {
    instance.store = store;
  }
}
