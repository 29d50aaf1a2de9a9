/*
 * Displays a screen built on a Scaffold whose content lambda draws nothing, and a private preview
 * renders that screen inside ScrollBlockTheme.
 */
package com.rennetro.scrollblock.presentation

import android.content.res.Configuration
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennetro.scrollblock.ui.theme.ScrollBlockTheme

@Composable
fun AnalyticScreen() {
    Scaffold { paddingValues ->
    }

}

/**
 * The two stacked Preview annotations render the same preview twice, the second with the night UI
 * mode flag set.
 */
@Preview(showBackground = true, showSystemUi = true, name = "Analytic Screen Light")
@Preview(
    showBackground = true, showSystemUi = true, name = "Analytic Screen Dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun AnalyticScreenPreview() {
    ScrollBlockTheme {
        AnalyticScreen()
    }
}
