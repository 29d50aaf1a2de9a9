package com.rennetro.scrollblock.domain.model

import androidx.room.Entity
import java.time.LocalDate

/**
 * One row per app per day (yyyy-MM-dd); screenTimePerDay is in seconds.
 */
@Entity(primaryKeys = ["packageName", "date"])
data class AppUsage(
    val packageName: String,
    val screenTimePerDay: Int = 0,
    val date: String = LocalDate.now().toString()
)
