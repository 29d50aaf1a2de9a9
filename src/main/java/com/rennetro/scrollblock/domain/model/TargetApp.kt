package com.rennetro.scrollblock.domain.model

import androidx.annotation.DrawableRes
import com.rennetro.scrollblock.BuildConfig
import com.rennetro.scrollblock.R

/**
 * An app whose short videos are counted and can be blocked; viewId is the full resource name of
 * its short-video view.
 */
data class TargetApp(
    val packageName: String,
    val viewId: String,
    @DrawableRes val icon: Int,
    val name: String
)

private fun targetApp(packageName: String, id: String, @DrawableRes icon: Int, name: String) =
    TargetApp(packageName, "$packageName:id/$id", icon, name)

val targetApps = listOf(
    targetApp("com.instagram.android", BuildConfig.INSTAGRAM_ID, R.drawable.instagram, "Instagram"),
    targetApp("com.google.android.youtube", BuildConfig.YOUTUBE_ID, R.drawable.youtube, "YouTube"),
    targetApp("com.snapchat.android", BuildConfig.SNAPCHAT_ID, R.drawable.snapchat, "Snapchat"),
    targetApp("com.linkedin.android", BuildConfig.LINKEDIN_ID, R.drawable.linkedin, "LinkedIn")
)
