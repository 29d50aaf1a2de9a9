/*
 * Hilt module installed in the singleton component. It builds the Room database once for the app
 * and derives both DAOs and the repository from it.
 */
package com.rennetro.scrollblock.di

import android.content.Context
import androidx.room.Room
import com.rennetro.scrollblock.data.local.AppDatabase
import com.rennetro.scrollblock.data.local.AppUsageDao
import com.rennetro.scrollblock.data.local.MainRepository
import com.rennetro.scrollblock.data.local.SummaryDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "scroll_block_db").build()

    /**
     * Unscoped, yet each call returns the same DAO, because AppDatabase_Impl caches it.
     */
    @Provides
    fun provideAppUsageDao(database: AppDatabase): AppUsageDao = database.appUsageDao()

    @Provides
    fun provideSummaryDao(database: AppDatabase): SummaryDao = database.summaryDao()

    /**
     * Unscoped, so each injection point gets a new repository, but every repository shares the
     * same DAOs.
     */
    @Provides
    fun provideMainRepository(appUsageDao: AppUsageDao, summaryDao: SummaryDao): MainRepository =
        MainRepository(appUsageDao, summaryDao)
}
