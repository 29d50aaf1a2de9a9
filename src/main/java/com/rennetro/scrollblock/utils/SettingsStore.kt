package com.rennetro.scrollblock.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps, across restarts, whether scrolling short videos is blocked in each target app.
 */
@Singleton
class SettingsStore @Inject constructor(@ApplicationContext context: Context) {
    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun isBlocked(packageName: String): Boolean = preferences.getBoolean(packageName, false)

    fun setBlocked(packageName: String, blocked: Boolean) =
        preferences.edit().putBoolean(packageName, blocked).apply()
}
