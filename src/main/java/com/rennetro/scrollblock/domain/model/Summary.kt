package com.rennetro.scrollblock.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Today's totals: one row, dated yyyy-MM-dd. Times are in seconds, createdAt and updatedAt in
 * milliseconds.
 */
@Entity
data class Summary(
    @PrimaryKey(autoGenerate = true)
    val summaryId: Int = 0,
    val date: String,
    val totalScrollCount: Int = 0,
    val totalTimeSpent: Int = 0,
    val totalAppOpenCount: Int = 0,
    val totalScrollsBlocked: Int = 0,
    val createdAt: Long,
    val updatedAt: Long
)
