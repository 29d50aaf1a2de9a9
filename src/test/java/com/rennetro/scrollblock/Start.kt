/*
 * Reads the "service" system property, off by default, to decide whether ScrollAccessibility is
 * written into the enabled-services setting, which decides the screen the activity opens on, and
 * uses the same value to name the PNG. Only the setting decides whether the service counts as on;
 * creating the service afterwards only runs its onCreate. NATIVE graphics mode makes drawing the
 * decor view fill the bitmap with real pixels. Text goes to standard output first, and the picture
 * is taken afterwards from the same running activity.
 */
package com.rennetro.scrollblock

import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.rennetro.scrollblock.services.ScrollAccessibility
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * The README's start, not a test: starts the service when it is on, launches MainActivity, prints
 * its texts and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<ScrollBlockApplication>()
        // Any value other than "on" leaves the setting unwritten but still appears in the file
        // name.
        val service = System.getProperty("service", "off")
        if (service == "on") {
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "${app.packageName}/.services.ScrollAccessibility")
            Robolectric.buildService(ScrollAccessibility::class.java).create()
        }
        // Starts from the package's launch intent, so the manifest's launcher entry picks the
        // activity.
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)).use { scenario ->
            rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                .fetchSemanticsNodes().forEach { println(it.config[SemanticsProperties.Text].joinToString()) }
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // Sized to the decor view as laid out at this point.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // The path is relative to the working directory, so the target folder must exist
                // or the stream throws; PNG ignores the quality value.
                FileOutputStream("target/start-service-$service.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Saved target/start-service-$service.png")
            }
        }
    }
}
