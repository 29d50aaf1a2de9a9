/*
 * State holder for the home screen. The usage Flow is exposed for the UI to collect. Block flags
 * are read from SettingsStore for each target app at construction. The summary loads once in
 * viewModelScope. onEvent writes block changes to the store and mirrors them into appState.
 */
package com.rennetro.scrollblock.presentation.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennetro.scrollblock.data.local.MainRepository
import com.rennetro.scrollblock.domain.model.AppUsage
import com.rennetro.scrollblock.domain.model.targetApps
import com.rennetro.scrollblock.presentation.main.MainEvent
import com.rennetro.scrollblock.presentation.main.MainState
import com.rennetro.scrollblock.utils.SettingsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    repository: MainRepository,
    private val store: SettingsStore
) : ViewModel() {
    /**
     * Built once, so it keeps the date that was current when the view model was created.
     */
    val todayAppUsageList: Flow<List<AppUsage>> = repository.getTodayAppUsageList()

    /**
     * Backed by Compose state, so composables reading appState recompose each time it is replaced.
     */
    var appState by mutableStateOf(
        MainState(blocked = targetApps.associate { it.packageName to store.isBlocked(it.packageName) })
    )
        private set

    init {
        viewModelScope.launch {
            // Loaded once; appState is read again after the suspend call, so copy keeps any block
            // changes made while loading.
            appState = appState.copy(summary = repository.getSummary())
        }
    }

    fun onEvent(event: MainEvent) {
        when (event) {
            is MainEvent.SetBlocked -> {
                store.setBlocked(event.packageName, event.blocked)
                // The store is written first. Map plus pair then gives a new map with that key
                // replaced, and the new state object triggers recomposition.
                appState = appState.copy(blocked = appState.blocked + (event.packageName to event.blocked))
            }
        }
    }
}
