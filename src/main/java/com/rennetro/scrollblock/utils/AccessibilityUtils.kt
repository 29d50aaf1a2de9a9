/*
 * Parses each colon-separated entry of the enabled-services setting into a ComponentName and
 * compares it with ScrollAccessibility's, so both the short ".services" form and the full class
 * name match; a missing setting counts as none.
 */
package com.rennetro.scrollblock.utils

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import com.rennetro.scrollblock.services.ScrollAccessibility

fun Context.isAccessibilityServiceEnabled(): Boolean {
    val service = ComponentName(this, ScrollAccessibility::class.java)
    return Settings.Secure.getString(contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        .orEmpty().split(':').any { ComponentName.unflattenFromString(it) == service }
}
