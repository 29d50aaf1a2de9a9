/*
 * Turns accessibility events into database writes in two paths: a window change to a new package
 * closes the timed stay of the app left and counts an open of the app entered, and a scroll inside
 * a target app's short-video view counts a scroll and, with the block switch on, a block.
 * currentApp and enteredAt are read and set only inside onAccessibilityEvent, and each event
 * copies what it needs into locals before queuing a write. The write lambdas therefore never read
 * the fields, and later events can't change what an earlier write records. write launches every
 * database change on the IO scope under one Mutex.
 */
package com.rennetro.scrollblock.services

import android.os.SystemClock
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.rennetro.scrollblock.data.local.AppUsageDao
import com.rennetro.scrollblock.data.local.SummaryDao
import com.rennetro.scrollblock.domain.model.AppUsage
import com.rennetro.scrollblock.domain.model.Summary
import com.rennetro.scrollblock.domain.model.TargetApp
import com.rennetro.scrollblock.domain.model.targetApps
import com.rennetro.scrollblock.utils.SettingsStore
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.LocalDate
import javax.inject.Inject

/**
 * Counts the time spent in each target app, its opens and its short-video scrolls, and goes back
 * from a short video when that app's block switch is on.
 */
@AndroidEntryPoint
class ScrollAccessibility : Hilt_ScrollAccessibility() {
    @Inject
    lateinit var appUsageDao: AppUsageDao

    @Inject
    lateinit var summaryDao: SummaryDao

    @Inject
    lateinit var store: SettingsStore

    // Writes run one at a time, off the main thread; onDestroy cancels them.
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Each queued write reads a row and then stores a changed copy, so two writes running together
     * could read the same Summary and lose one increment; withLock makes each read-then-store
     * finish before the next starts.
     */
    private val writeLock = Mutex()

    /**
     * Null whenever the foreground package is not a target app; enteredAt is the elapsedRealtime
     * in milliseconds at which the current package came forward.
     */
    private var currentApp: TargetApp? = null
    private var enteredAt = 0L

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        // Events with no package are dropped before any state changes.
        val packageName = event.packageName?.toString() ?: return
        val app = targetApps.find { it.packageName == packageName }
        when (event.eventType) {
            AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED -> {
                // More window-state events from the package already in front, such as a dialog
                // inside it, neither reset the timer nor count another open.
                if (packageName == currentApp?.packageName) return
                val now = SystemClock.elapsedRealtime()
                val leftApp = currentApp
                // Example: entered at 10_000 ms and left at 100_500 ms gives 90 seconds; integer
                // division drops the leftover 500 ms.
                val seconds = ((now - enteredAt) / 1000).toInt()
                currentApp = app
                enteredAt = now
                // A switch between two non-target packages still moves the timer but queues no
                // write.
                if (leftApp != null || app != null) write {
                    if (leftApp != null) {
                        // The stay is credited to the day on which the app is left, so a session
                        // that crosses midnight goes wholly to the new day.
                        val today = LocalDate.now().toString()
                        // The first leave of the day builds a fresh row from the model's defaults;
                        // the insert then replaces the day's row for that package, as DatabaseTest
                        // checks.
                        val usage = appUsageDao.getAppUsage(leftApp.packageName, today)
                            ?: AppUsage(packageName = leftApp.packageName, date = today)
                        appUsageDao.insertAppUsage(usage.copy(screenTimePerDay = usage.screenTimePerDay + seconds))
                        updateSummary { it.copy(totalTimeSpent = it.totalTimeSpent + seconds) }
                    }
                    if (app != null) updateSummary { it.copy(totalAppOpenCount = it.totalAppOpenCount + 1) }
                }
            }

            AccessibilityEvent.TYPE_VIEW_SCROLLED -> {
                // Only scrolls inside the app's short-video view count; a null root or a tree
                // without that id ends here.
                if (app == null || !rootInActiveWindow.holds(app.viewId)) return
                val blocked = store.isBlocked(packageName)
                // blocked is read once, so the Back press and the blocked count always agree.
                if (blocked) performGlobalAction(GLOBAL_ACTION_BACK)
                write {
                    updateSummary {
                        it.copy(
                            totalScrollCount = it.totalScrollCount + 1,
                            totalScrollsBlocked = it.totalScrollsBlocked + if (blocked) 1 else 0
                        )
                    }
                }
            }
        }
    }

    private fun write(block: suspend () -> Unit) {
        scope.launch { writeLock.withLock { block() } }
    }

    // The one Summary row; one from an earlier day starts again from 0 for today.
    private suspend fun updateSummary(change: (Summary) -> Summary) {
        val today = LocalDate.now().toString()
        val now = System.currentTimeMillis()
        // A missing row is made fresh, with the change applied to its default counters.
        val summary = summaryDao.getSummary()
        when {
            summary == null -> summaryDao.insertSummary(change(Summary(date = today, createdAt = now, updatedAt = now)))
            // Keeps summaryId and createdAt but takes the counters from the constructor defaults.
            // For example, a 2020-01-01 row with 7 scrolls becomes a today row holding only this
            // change.
            summary.date != today -> summaryDao.updateSummary(
                change(Summary(summaryId = summary.summaryId, date = today, createdAt = summary.createdAt, updatedAt = now))
            )
            else -> summaryDao.updateSummary(change(summary).copy(updatedAt = now))
        }
    }

    /**
     * Depth-first search over the whole tree; the nullable receiver lets a null root or a null
     * child from getChild end its branch as false.
     */
    private fun AccessibilityNodeInfo?.holds(viewId: String): Boolean =
        this != null && (viewIdResourceName == viewId || (0 until childCount).any { getChild(it).holds(viewId) })

    override fun onInterrupt() {}

    override fun onDestroy() {
        // Cancelling first drops writes that are still queued, so they don't run against a service
        // that is being torn down.
        scope.cancel()
        super.onDestroy()
    }
}
