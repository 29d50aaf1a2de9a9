/*
 * Immutable value pairing a title string with a reason string, compared by content.
 */
package com.rennetro.scrollblock.presentation.onboarding

data class OptionalSettings(
    val title: String,
    val reason: String
)
