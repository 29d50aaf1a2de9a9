/*
 * Each constant's name is used as its navigation route string.
 */
package com.rennetro.scrollblock.presentation.navigation

enum class Screen {
    HomeScreen,
    WelcomeScreen,
    PermissionScreen
}
