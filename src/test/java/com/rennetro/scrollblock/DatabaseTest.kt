/*
 * Builds the Room database and its DAOs by calling AppModule's provider functions directly,
 * without Hilt, and drives them under Robolectric. The test watches today's usage list, which
 * first emits an empty list and then emits again once inserts land, leaving out rows from other
 * days. It also checks that a second insert for the same package and date replaces the row. Last,
 * it checks that the single Summary row comes back as written after insert and update.
 */
package com.rennetro.scrollblock

import androidx.test.core.app.ApplicationProvider
import com.rennetro.scrollblock.di.AppModule
import com.rennetro.scrollblock.domain.model.AppUsage
import com.rennetro.scrollblock.domain.model.Summary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    @Test
    fun writesReadsUpdatesAndEmitsTheDayAgain() = runBlocking {
        val database = AppModule.provideAppDatabase(ApplicationProvider.getApplicationContext())
        val appUsageDao = AppModule.provideAppUsageDao(database)
        val summaryDao = AppModule.provideSummaryDao(database)
        val repository = AppModule.provideMainRepository(appUsageDao, summaryDao)
        val today = LocalDate.now().toString()

        // produceIn collects the flow into a channel on IO, so the test can call receive between
        // inserts; the channel is cancelled before the database closes.
        val days = repository.getTodayAppUsageList().produceIn(this + Dispatchers.IO)
        assertEquals(emptyList<AppUsage>(), days.receive())
        val row = AppUsage("com.instagram.android", 40, today)
        // A row dated 2020-01-01 must never appear in today's list.
        appUsageDao.insertAppUsage(AppUsage("com.instagram.android", 10, "2020-01-01"))
        appUsageDao.insertAppUsage(row)
        appUsageDao.insertAppUsage(row.copy(screenTimePerDay = 50))
        // Lists in between, such as one holding the 40-second row, may arrive first, so the loop
        // keeps receiving until only the 50-second row is left; the timeout fails the test if it
        // never comes.
        withTimeout(5000) { while (days.receive() != listOf(row.copy(screenTimePerDay = 50))) continue }
        days.cancel()
        // Setting the time back to 40 compares every other field with the first insert, showing
        // that the replacement kept package and date.
        assertEquals(row, appUsageDao.getAppUsage(row.packageName, today)?.copy(screenTimePerDay = 40))

        summaryDao.insertSummary(Summary(date = today, totalScrollCount = 3, createdAt = 1, updatedAt = 1))
        val summary = summaryDao.getSummary()!!
        // Expects the first row to get summaryId 1, the given count 3, the other three counters at
        // their defaults of 0, and both timestamps 1.
        assertEquals(Summary(1, today, 3, 0, 0, 0, 1, 1), summary)
        summaryDao.updateSummary(summary.copy(totalScrollsBlocked = 2, updatedAt = 5))
        assertEquals(summary.copy(totalScrollsBlocked = 2, updatedAt = 5), summaryDao.getSummary())
        database.close()
    }
}
