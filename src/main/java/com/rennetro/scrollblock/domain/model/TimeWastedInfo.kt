/*
 * Holds a name paired with an integer count of time wasted.
 */
package com.rennetro.scrollblock.domain.model

data class TimeWastedInfo(
    val name: String,
    val timeWasted: Int
)
