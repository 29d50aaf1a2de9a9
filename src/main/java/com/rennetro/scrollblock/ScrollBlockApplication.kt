/*
 * Application class marked as the root of Hilt injection; all its behaviour is in the base class.
 */
package com.rennetro.scrollblock

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ScrollBlockApplication : Hilt_ScrollBlockApplication()
