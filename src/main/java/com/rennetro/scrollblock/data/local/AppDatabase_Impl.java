/*
 * Concrete Room database behind AppDatabase. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates or drops the AppUsage and Summary tables. On open, the delegate starts the
 * invalidation tracker that the DAO Flows depend on. clearAllTables empties both tables in one
 * transaction. The DAO getters each create their DAO lazily, once per database instance.
 */
package com.rennetro.scrollblock.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * What room-compiler writes for AppDatabase: creates both tables, tracks writes to them for the
 * Flows, and hands out one instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile AppUsageDao _appUsageDao;

  private volatile SummaryDao _summaryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The composite key (packageName, date) allows one row per app per day, so a REPLACE
        // insert for the same app and day overwrites that row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppUsage` (`packageName` TEXT NOT NULL, `screenTimePerDay` INTEGER NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`packageName`, `date`))");
        // Only the autoincrement id is a key here, so the schema itself allows several rows with
        // the same date.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Summary` (`summaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `totalScrollCount` INTEGER NOT NULL, `totalTimeSpent` INTEGER NOT NULL, `totalAppOpenCount` INTEGER NOT NULL, `totalScrollsBlocked` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `AppUsage`");
        db.execSQL("DROP TABLE IF EXISTS `Summary`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Keeping the open database and starting the tracker here is what lets writes notify Flow
        // queries; without it, Flows would not rerun after inserts.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "c6322cc4eb1cd6342c7d8852607c3b5f", "c6322cc4eb1cd6342c7d8852607c3b5f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both tables are tracked by name, with no views and no shadow tables; these names must match
    // the ones the DAOs pass to createFlow.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "AppUsage", "Summary");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AppUsage`");
      _db.execSQL("DELETE FROM `Summary`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public AppUsageDao appUsageDao() {
    // The volatile read is a lock-free fast path once the DAO exists.
    if (_appUsageDao != null) {
      return _appUsageDao;
    }
    // A second check inside the lock stops two threads that both missed the fast path from each
    // creating a DAO.
    synchronized (this) {
      if (_appUsageDao == null) {
        _appUsageDao = new AppUsageDao_Impl(this);
      }
      return _appUsageDao;
    }
  }

  @Override
  public SummaryDao summaryDao() {
    if (_summaryDao != null) {
      return _summaryDao;
    }
    synchronized (this) {
      if (_summaryDao == null) {
        _summaryDao = new SummaryDao_Impl(this);
      }
      return _summaryDao;
    }
  }
}
