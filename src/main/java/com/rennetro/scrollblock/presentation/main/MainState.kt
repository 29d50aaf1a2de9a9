package com.rennetro.scrollblock.presentation.main

import com.rennetro.scrollblock.domain.model.Summary

/**
 * blocked maps each target app's package to its block switch; summary is null until loaded.
 */
data class MainState(
    val blocked: Map<String, Boolean> = emptyMap(),
    val summary: Summary? = null
)
