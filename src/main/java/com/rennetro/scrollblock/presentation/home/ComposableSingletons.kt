/*
 * Holds fixed composable lambdas for the home screen: the top bar title and menu icon, plus a
 * sample home screen with hardcoded data.
 */
package com.rennetro.scrollblock.presentation.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rennetro.scrollblock.R
import com.rennetro.scrollblock.domain.model.AppUsage
import com.rennetro.scrollblock.presentation.common.h2style
import com.rennetro.scrollblock.presentation.main.MainState

internal object ComposableSingletons {
    /**
     * Shows the app name from string resources in the shared h2style.
     */
    val topBarTitle: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.app_name),
            style = h2style,
        )
    }

    /**
     * With a null content description, accessibility services do not announce this icon.
     */
    val topBarMenuIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Menu,
            contentDescription = null,
        )
    }

    /**
     * Feeds HomeScreen two fixed usages, a default MainState and two no-op callbacks; the first
     * usage works out to 11020 seconds (10800 + 180 + 40).
     */
    val sampleHomeScreen: @Composable (() -> Unit) = {
        HomeScreen(
            listOf(
                AppUsage(
                    packageName = "com.instagram.android",
                    screenTimePerDay = 3 * 60 * 60 + 3 * 60 + 40, // 3hr 3min 40sec
                ),
                AppUsage(
                    packageName = "com.snapchat.android",
                    screenTimePerDay = 20 * 60 + 10, // 20min 10sec
                ),
            ),
            MainState(),
            {},
            {},
        )
    }
}
