/*
 * The app's single activity: it sets the Compose content to NavGraph inside the app theme and
 * passes it the activity-scoped MainViewModel, whose factory comes from Hilt_MainActivity.
 */
package com.rennetro.scrollblock

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.rennetro.scrollblock.presentation.navigation.NavGraph
import com.rennetro.scrollblock.presentation.viewmodels.MainViewModel
import com.rennetro.scrollblock.ui.theme.ScrollBlockTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Resolved lazily on first access, which happens inside setContent after injection; the same
     * instance is kept across configuration changes.
     */
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScrollBlockTheme {
                NavGraph(viewModel)
            }
        }
    }
}
