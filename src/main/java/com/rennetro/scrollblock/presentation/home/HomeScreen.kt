/*
 * Home screen. A top bar carries share, feedback and version items in a menu, above a scrolling
 * column. The column shows a prompt when the accessibility service is off, and today's per-app
 * screen time as a pie chart and rows, or an image when there is none. Below that come the summary
 * totals once loaded, then a block switch for each target app. Data arrives as parameters.
 * Toggling a switch sends MainEvent.SetBlocked through onEvent, and navigation leaves through
 * navigateToScreen with a screen name.
 */
package com.rennetro.scrollblock.presentation.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.rennetro.scrollblock.BuildConfig
import com.rennetro.scrollblock.R
import com.rennetro.scrollblock.domain.model.AppUsage
import com.rennetro.scrollblock.domain.model.targetApps
import com.rennetro.scrollblock.presentation.common.CustomPieChart
import com.rennetro.scrollblock.presentation.main.MainEvent
import com.rennetro.scrollblock.presentation.main.MainState
import com.rennetro.scrollblock.presentation.navigation.Screen
import com.rennetro.scrollblock.utils.isAccessibilityServiceEnabled

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    usageList: List<AppUsage>,
    appState: MainState,
    navigateToScreen: (String) -> Unit,
    onEvent: (MainEvent) -> Unit
) {
    // The context is used to start the share and email activities and to check the accessibility
    // service.
    val context = LocalContext.current
    // Kept across recompositions but not saved, so the menu closes after a configuration change.
    var menuExpanded by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletons.topBarTitle,
                actions = {
                    IconButton(onClick = { menuExpanded = true }, content = ComposableSingletons.topBarMenuIcon)
                    DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                        // Sends the app name as plain text through a chooser; a null title leaves
                        // the chooser's title to the system.
                        DropdownMenuItem(
                            text = { Text(text = stringResource(R.string.share_app)) },
                            onClick = {
                                menuExpanded = false
                                val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                                    .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name))
                                context.startActivity(Intent.createChooser(share, null))
                            }
                        )
                        // Both feedback items open an email draft whose subject is the item's own
                        // label string.
                        listOf(R.string.report_bugs, R.string.suggestions).forEach { subject ->
                            DropdownMenuItem(
                                text = { Text(text = stringResource(subject)) },
                                onClick = {
                                    menuExpanded = false
                                    context.draftEmail(subject)
                                }
                            )
                        }
                        // Plain text, not a clickable item, showing the version name from the
                        // build config.
                        Text(
                            text = stringResource(R.string.buildVersion, BuildConfig.VERSION_NAME),
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Checked during composition, not observed, so it reflects the service state as of the
            // last recomposition.
            if (!context.isAccessibilityServiceEnabled()) {
                Button(onClick = { navigateToScreen(Screen.PermissionScreen.name) }) {
                    Text(text = "Turn on the service")
                }
            }
            // When today has no rows, the placeholder image takes the place of both the chart and
            // the rows.
            if (usageList.isEmpty()) {
                Image(
                    painter = painterResource(R.drawable.empty),
                    contentDescription = "No usage today",
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            } else {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // Slices get raw seconds per app, in the list's order.
                    CustomPieChart(data = usageList.map { it.screenTimePerDay })
                }
                // Rows follow the order of the usage list; a package not found in targetApps falls
                // back to its package name as the label.
                usageList.forEach { usage ->
                    val app = targetApps.find { it.packageName == usage.packageName }
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Only apps found in targetApps get an icon.
                        app?.let { Image(painterResource(it.icon), null, Modifier.size(32.dp)) }
                        Text(text = app?.name ?: usage.packageName, modifier = Modifier.weight(1f))
                        Text(text = formatTime(usage.screenTimePerDay))
                    }
                }
            }
            // Nothing is shown until the view model has loaded a summary; with no summary row,
            // this section stays hidden.
            appState.summary?.let { summary ->
                Text(text = "Scrolls: ${summary.totalScrollCount}")
                Text(text = "Time spent: ${formatTime(summary.totalTimeSpent)}")
                Text(text = "App opens: ${summary.totalAppOpenCount}")
                Text(text = "Scrolls blocked: ${summary.totalScrollsBlocked}")
            }
            // One switch per target app, whether or not it has usage today; a package missing from
            // the map reads as not blocked.
            targetApps.forEach { app ->
                val blocked = appState.blocked[app.packageName] == true
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .toggleable(value = blocked, role = Role.Switch) {
                            // The whole row is the toggle target and passes the new value, e.g.
                            // false to true when the switch was off.
                            onEvent(MainEvent.SetBlocked(app.packageName, it))
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "Block ${app.name}", modifier = Modifier.weight(1f))
                    // With no handler of its own, the Switch only displays state, so one tap on
                    // the row fires exactly one event.
                    Switch(checked = blocked, onCheckedChange = null)
                }
            }
        }
    }
}

/**
 * Integer division splits seconds, e.g. 3725 gives 3725/3600 = 1, 125/60 = 2, 3725%60 = 5, shown
 * as "1h 2m 5s"; hours are not capped at 24.
 */
private fun formatTime(seconds: Int) =
    "%dh %dm %ds".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)

/**
 * mailto: with no address leaves the recipient for the user to fill in; only the subject is
 * prefilled.
 */
private fun Context.draftEmail(@StringRes subject: Int) = startActivity(
    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, getString(subject))
)
