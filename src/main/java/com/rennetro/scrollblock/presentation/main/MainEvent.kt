/*
 * User actions the home screen sends to MainViewModel.onEvent; the only one is setting a package's
 * block switch.
 */
package com.rennetro.scrollblock.presentation.main

sealed interface MainEvent {
    data class SetBlocked(val packageName: String, val blocked: Boolean) : MainEvent
}
