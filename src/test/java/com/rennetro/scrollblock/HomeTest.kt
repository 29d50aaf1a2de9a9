/*
 * Runs MainActivity under Robolectric with ScrollAccessibility written into the enabled-services
 * setting before each test, so the home screen shows rather than onboarding. One test inserts rows
 * and waits for them to replace the empty-state image, with their times formatted as hours,
 * minutes and seconds. The other checks that a block switch flips on a click and reads the same
 * after the activity is launched again.
 */
package com.rennetro.scrollblock

import android.provider.Settings
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.rennetro.scrollblock.domain.model.AppUsage
import com.rennetro.scrollblock.services.ScrollAccessibility
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun serviceOn() {
        // Uses the short ".services" form, which isAccessibilityServiceEnabled resolves against
        // the app's package.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<ScrollBlockApplication>().contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "com.rennetro.scrollblock/.services.ScrollAccessibility")
    }

    @Test
    fun showsEmptyArtThenTodaysRowsAsTheServiceWritesThem() {
        // Creating the service runs its Hilt injection in onCreate, which hands the test the app's
        // AppUsageDao without a Hilt test rule.
        val appUsageDao = Robolectric.buildService(ScrollAccessibility::class.java).create().get().appUsageDao
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithContentDescription("No usage today").assertExists()
            runBlocking {
                // 3 * 3600 + 3 * 60 + 40 = 11020 seconds should show as "3h 3m 40s", and 1210
                // seconds as "0h 20m 10s", with a zero hour still printed; both rows rely on
                // AppUsage's default date to count as today's.
                appUsageDao.insertAppUsage(AppUsage("com.instagram.android", 3 * 60 * 60 + 3 * 60 + 40))
                appUsageDao.insertAppUsage(AppUsage("com.snapchat.android", 20 * 60 + 10))
            }
            // The list reaches the screen through a flow after the insert, so the test polls for
            // up to five seconds instead of asserting at once.
            rule.waitUntil(5000) { rule.onAllNodesWithText("3h 3m 40s").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Instagram").assertExists()
            rule.onNodeWithText("Snapchat").assertExists()
            rule.onNodeWithText("0h 20m 10s").assertExists()
            rule.onNodeWithContentDescription("No usage today").assertDoesNotExist()
        }
    }

    @Test
    fun blockSwitchFlipsAtOnceAndStaysSetAfterARestart() {
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText("Block Instagram").assertIsOff().performClick().assertIsOn()
        }
        // The second launch is a new activity, so Instagram still being on shows the switch was
        // stored, and YouTube still being off shows the stored value is per app.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText("Block Instagram").assertIsOn()
            rule.onNodeWithText("Block YouTube").assertIsOff()
        }
    }
}
