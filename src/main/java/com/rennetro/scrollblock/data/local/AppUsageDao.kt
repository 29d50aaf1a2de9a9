/*
 * Room query contract for AppUsage rows, keyed by app package and yyyy-MM-dd day string.
 */
package com.rennetro.scrollblock.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rennetro.scrollblock.domain.model.AppUsage
import kotlinx.coroutines.flow.Flow

@Dao
interface AppUsageDao {
    /**
     * The Flow emits the whole list for that date again after every write to AppUsage, including
     * writes to other dates.
     */
    @Query("SELECT * FROM AppUsage WHERE date = :date")
    fun getAppUsageList(date: String): Flow<List<AppUsage>>

    /**
     * Returns null when the app has no row for that date.
     */
    @Query("SELECT * FROM AppUsage WHERE packageName = :packageName AND date = :date")
    suspend fun getAppUsage(packageName: String, date: String): AppUsage?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAppUsage(appUsage: AppUsage)
}
