/*
 * First onboarding screen: an image, the app name in the heading style, the tag line, and a button
 * that reports the permission step as the next screen.
 */
package com.rennetro.scrollblock.presentation.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.rennetro.scrollblock.R
import com.rennetro.scrollblock.presentation.common.h2style
import com.rennetro.scrollblock.presentation.navigation.Screen

@Composable
fun WelcomeScreen(onNavigate: (String) -> Unit) {
    Surface {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Decorative image, so no content description is given to accessibility services.
            Image(painter = painterResource(R.drawable.onboarding), contentDescription = null)
            Text(text = stringResource(R.string.app_name), style = h2style)
            Text(text = stringResource(R.string.tag_line), textAlign = TextAlign.Center)
            // Navigation is left to the caller; this only passes the target screen's name.
            Button(onClick = { onNavigate(Screen.PermissionScreen.name) }) {
                Text(text = "Get started")
            }
        }
    }
}
