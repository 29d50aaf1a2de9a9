/*
 * Dagger factory for the SummaryDao binding. get() obtains the database from its provider and asks
 * the module for that database's SummaryDao. The static create and provideSummaryDao entry points
 * let callers build the factory or skip it.
 */
package com.rennetro.scrollblock.di;

import com.rennetro.scrollblock.data.local.AppDatabase;
import com.rennetro.scrollblock.data.local.SummaryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSummaryDaoFactory implements Factory<SummaryDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideSummaryDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SummaryDao get() {
    // Each get() first asks the provider for the database, then asks the database for its DAO.
    return provideSummaryDao(databaseProvider.get());
  }

  public static AppModule_ProvideSummaryDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideSummaryDaoFactory(databaseProvider);
  }

  public static SummaryDao provideSummaryDao(AppDatabase database) {
    // A null from the module method throws here rather than reaching consumers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSummaryDao(database));
  }
}
