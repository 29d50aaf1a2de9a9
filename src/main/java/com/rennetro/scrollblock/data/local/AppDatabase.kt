/*
 * Room database definition listing the two entity tables and one DAO accessor for each.
 */
package com.rennetro.scrollblock.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.rennetro.scrollblock.domain.model.AppUsage
import com.rennetro.scrollblock.domain.model.Summary

/**
 * Schema version 1 with no exported schema; changing an entity without raising the version and
 * adding a migration makes Room refuse to open an existing file.
 */
@Database(entities = [AppUsage::class, Summary::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun appUsageDao(): AppUsageDao

    abstract fun summaryDao(): SummaryDao
}
