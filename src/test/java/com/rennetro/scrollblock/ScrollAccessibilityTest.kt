/*
 * Calls onAccessibilityEvent directly with built events on a Robolectric service and waits for the
 * writes each event queues. It then reads the Summary and usage rows and the global actions the
 * shadow recorded. The first test checks time, opens, scrolls, blocks and the Back press together.
 * The second checks that a Summary from an earlier day is started over.
 */
package com.rennetro.scrollblock

import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_SCROLLED
import android.view.accessibility.AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
import android.view.accessibility.AccessibilityNodeInfo
import com.rennetro.scrollblock.domain.model.Summary
import com.rennetro.scrollblock.services.ScrollAccessibility
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScrollAccessibilityTest {
    private val service = Robolectric.buildService(ScrollAccessibility::class.java).create().get()
    private val instagram = "com.instagram.android"
    private val today = LocalDate.now().toString()

    private fun send(type: Int, packageName: String) {
        service.onAccessibilityEvent(AccessibilityEvent(type).also { it.packageName = packageName })
        // Joins every child job of the service's scope, so all writes queued by this event finish
        // before the next event or an assertion reads the database.
        runBlocking { service.scope.coroutineContext.job.children.toList().joinAll() }
    }

    private fun summary() = runBlocking { service.summaryDao.getSummary()!! }

    /**
     * Fixed order for comparisons: scrolls, seconds, opens, blocked scrolls.
     */
    private fun counts(s: Summary) =
        listOf(s.totalScrollCount, s.totalTimeSpent, s.totalAppOpenCount, s.totalScrollsBlocked)

    @Test
    fun countsTimeOpensAndScrollsAndBlocksWhenSwitchedOn() {
        val root = AccessibilityNodeInfo()
        // A child carrying Instagram's short-video view id lets holds find it one level below the
        // root.
        shadowOf(root).addChild(AccessibilityNodeInfo().also { it.viewIdResourceName = "$instagram:id/clips_video_container" })
        shadowOf(service).setRootInActiveWindow(root)

        send(TYPE_WINDOW_STATE_CHANGED, instagram)
        // The first scroll is counted but not blocked; after the switch is on, the second is
        // counted and blocked; the Chrome scroll is ignored because Chrome is not a target app.
        send(TYPE_VIEW_SCROLLED, instagram)
        service.store.setBlocked(instagram, true)
        send(TYPE_VIEW_SCROLLED, instagram)
        send(TYPE_VIEW_SCROLLED, "com.android.chrome")
        // Moves Robolectric's clock forward 90 seconds, which elapsedRealtime follows, so leaving
        // for the launcher credits 90 seconds.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS)
        send(TYPE_WINDOW_STATE_CHANGED, "com.android.launcher")

        // Two scrolls, 90 seconds and one blocked; one open, since the launcher is not a target
        // app.
        assertEquals(listOf(2, 90, 1, 1), counts(summary()))
        assertEquals(90, runBlocking { service.appUsageDao.getAppUsage(instagram, today) }!!.screenTimePerDay)
        // Only the blocked scroll pressed Back, and it did so once.
        assertEquals(listOf(GLOBAL_ACTION_BACK), shadowOf(service).globalActionsPerformed)
    }

    @Test
    fun summaryFromYesterdayStartsAgain() {
        // A 2020-01-01 row with nonzero counters and createdAt 1.
        runBlocking { service.summaryDao.insertSummary(Summary(0, "2020-01-01", 7, 300, 4, 2, 1, 1)) }

        // With no app being left, this event only counts an open, and the date mismatch makes it
        // start the row over.
        send(TYPE_WINDOW_STATE_CHANGED, instagram)

        val summary = summary()
        // The date moves to today while createdAt stays as stored.
        assertEquals(listOf(today, 1L), listOf(summary.date, summary.createdAt))
        assertEquals(listOf(0, 0, 1, 0), counts(summary))
    }
}
