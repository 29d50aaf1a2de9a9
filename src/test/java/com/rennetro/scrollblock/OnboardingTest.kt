/*
 * Walks the onboarding screens in order: the tagline screen, then "Get started" to the permission
 * screen, then "Turn on" to a dialog. Cancelling the dialog closes it, and confirming it starts
 * the system accessibility settings. The test then writes the enabled-services setting and moves
 * the activity back to resumed, as a user would on returning from settings, and expects the home
 * screen in place of the permission screen.
 */
package com.rennetro.scrollblock

import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Looks texts up by string resource, so the test follows changes to the wording.
     */
    private fun text(id: Int) = rule.onNodeWithText(rule.activity.getString(id))

    @Test
    fun welcomeThenPermissionAndItsDialogThenHomeOnceTheServiceIsOn() {
        text(R.string.tag_line).assertExists()
        rule.onNodeWithText("Get started").performClick()
        text(R.string.service_desc).assertExists()

        rule.onNodeWithText("Turn on").performClick()
        // Cancelling must close the dialog, so "Turn on" has to be pressed again to reach the
        // confirm button.
        text(R.string.dialog_negative).performClick()
        text(R.string.dialog_title).assertDoesNotExist()
        rule.onNodeWithText("Turn on").performClick()
        text(R.string.dialog_positive).performClick()
        // Robolectric records the started intent instead of opening settings, so only its action
        // is checked.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(rule.activity).nextStartedActivity.action)

        Settings.Secure.putString(rule.activity.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "com.rennetro.scrollblock/.services.ScrollAccessibility")
        // Going down to STARTED and back to RESUMED replays what happens on returning from
        // settings, which is when the screen must notice the service is on.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        rule.onNodeWithText("Block Instagram").assertExists()
        text(R.string.service_desc).assertDoesNotExist()
    }
}
