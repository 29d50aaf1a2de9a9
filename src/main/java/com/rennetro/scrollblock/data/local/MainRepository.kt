/*
 * Layer the view model reads through: it fixes today's date for the usage Flow and passes the
 * summary read straight to the DAO.
 */
package com.rennetro.scrollblock.data.local

import com.rennetro.scrollblock.domain.model.AppUsage
import com.rennetro.scrollblock.domain.model.Summary
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

class MainRepository(
    private val appUsageDao: AppUsageDao,
    private val summaryDao: SummaryDao
) {
    /**
     * The date is taken once per call as yyyy-MM-dd; the Flow it returns stays on that day even
     * after midnight.
     */
    fun getTodayAppUsageList(): Flow<List<AppUsage>> =
        appUsageDao.getAppUsageList(LocalDate.now().toString())

    suspend fun getSummary(): Summary? = summaryDao.getSummary()
}
