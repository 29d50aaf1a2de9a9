/*
 * Supplies MainRepository to Dagger: each get() first resolves an AppUsageDao, then a SummaryDao,
 * from their providers and hands both to AppModule.provideMainRepository. The factory holds no
 * instance of its own, so whether two calls return the same repository depends on AppModule or on
 * the component's scoping. create is the entry point a component uses to wire in the two
 * providers.
 */
package com.rennetro.scrollblock.di;

import com.rennetro.scrollblock.data.local.AppUsageDao;
import com.rennetro.scrollblock.data.local.MainRepository;
import com.rennetro.scrollblock.data.local.SummaryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  private final Provider<AppUsageDao> appUsageDaoProvider;

  private final Provider<SummaryDao> summaryDaoProvider;

  public AppModule_ProvideMainRepositoryFactory(Provider<AppUsageDao> appUsageDaoProvider,
      Provider<SummaryDao> summaryDaoProvider) {
    this.appUsageDaoProvider = appUsageDaoProvider;
    this.summaryDaoProvider = summaryDaoProvider;
  }

  @Override
  public MainRepository get() {
    return provideMainRepository(appUsageDaoProvider.get(), summaryDaoProvider.get());
  }

  public static AppModule_ProvideMainRepositoryFactory create(
      Provider<AppUsageDao> appUsageDaoProvider, Provider<SummaryDao> summaryDaoProvider) {
    return new AppModule_ProvideMainRepositoryFactory(appUsageDaoProvider, summaryDaoProvider);
  }

  public static MainRepository provideMainRepository(AppUsageDao appUsageDao,
      SummaryDao summaryDao) {
    // The repository from AppModule is checked before it is returned, and a null fails at once
    // with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMainRepository(appUsageDao, summaryDao));
  }
}
