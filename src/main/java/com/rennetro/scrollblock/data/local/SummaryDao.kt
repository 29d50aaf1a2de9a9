/*
 * Room query contract for the Summary table: insert with replace, update by primary key, and a
 * single-row read.
 */
package com.rennetro.scrollblock.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.rennetro.scrollblock.domain.model.Summary

@Dao
interface SummaryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSummary(summary: Summary)

    @Update
    suspend fun updateSummary(summary: Summary)

    /**
     * No WHERE clause: with several rows Room returns the first the query yields, and with none it
     * returns null.
     */
    @Query("SELECT * FROM Summary")
    suspend fun getSummary(): Summary?
}
