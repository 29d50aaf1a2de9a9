/*
 * Builds light and dark Material 3 schemes that set only primary and secondary, leaving every
 * other role at the library's default. ScrollBlockTheme picks a scheme by darkTheme, which follows
 * the system setting unless the caller passes it.
 */
package com.rennetro.scrollblock.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColorScheme = lightColorScheme(
    primary = Color(0xFF6750A4),
    secondary = Color(0xFF018786)
)

private val DarkColorScheme = darkColorScheme(
    primary = Color(0xFFD0BCFF),
    secondary = Color(0xFF03DAC5)
)

/**
 * Lies outside both schemes, so the chart keeps these five colors in dark mode too.
 */
val pieChartColors = listOf(
    Color(0xFFE1306C),
    Color(0xFFFF0000),
    Color(0xFFFFC107),
    Color(0xFF0A66C2),
    Color(0xFF4CAF50)
)

@Composable
fun ScrollBlockTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
        content = content
    )
}
