/*
 * Onboarding step that asks the user to turn on the app's accessibility service. The button opens
 * a confirmation dialog, and its positive action opens the system accessibility settings. A resume
 * effect checks the service each time the screen comes to the foreground and moves to Home once it
 * is on.
 */
package com.rennetro.scrollblock.presentation.onboarding

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.rennetro.scrollblock.R
import com.rennetro.scrollblock.presentation.navigation.Screen
import com.rennetro.scrollblock.utils.isAccessibilityServiceEnabled

@Composable
fun PermissionScreen(onNavigate: (String) -> Unit) {
    val context = LocalContext.current
    // Remembered but not saved, so the dialog resets to hidden after a configuration change.
    var showDialog by remember { mutableStateOf(false) }

    // Back from the system's settings with the service turned on: go on to Home.
    LifecycleResumeEffect(Unit) {
        // This also runs on the first resume, so a user whose service is already on passes
        // straight through to Home.
        if (context.isAccessibilityServiceEnabled()) onNavigate(Screen.HomeScreen.name)
        // Nothing to undo on pause, but LifecycleResumeEffect requires this block.
        onPauseOrDispose {}
    }

    Surface {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(R.string.service_desc), textAlign = TextAlign.Center)
            // Only shows the dialog; settings open after the user confirms.
            Button(onClick = { showDialog = true }) {
                Text(text = "Turn on")
            }
        }
    }

    if (showDialog) {
        // Dismissing, cancelling or confirming all hide it; only confirm leaves for the settings
        // screen.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            title = { Text(text = stringResource(R.string.dialog_title)) },
            text = { Text(text = stringResource(R.string.dialog_text)) },
            confirmButton = {
                TextButton(onClick = {
                    showDialog = false
                    context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                }) { Text(text = stringResource(R.string.dialog_positive)) }
            },
            dismissButton = {
                TextButton(onClick = { showDialog = false }) {
                    Text(text = stringResource(R.string.dialog_negative))
                }
            }
        )
    }
}
