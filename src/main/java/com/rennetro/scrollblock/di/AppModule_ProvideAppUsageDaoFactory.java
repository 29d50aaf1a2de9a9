/*
 * Supplies AppUsageDao to Dagger: each get() takes an AppDatabase from its provider and passes it
 * to AppModule.provideAppUsageDao. The factory keeps no instance, so any reuse comes from
 * AppModule or the component's scoping.
 */
package com.rennetro.scrollblock.di;

import com.rennetro.scrollblock.data.local.AppDatabase;
import com.rennetro.scrollblock.data.local.AppUsageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppUsageDaoFactory implements Factory<AppUsageDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideAppUsageDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppUsageDao get() {
    return provideAppUsageDao(databaseProvider.get());
  }

  public static AppModule_ProvideAppUsageDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideAppUsageDaoFactory(databaseProvider);
  }

  public static AppUsageDao provideAppUsageDao(AppDatabase database) {
    // A null returned by AppModule becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppUsageDao(database));
  }
}
