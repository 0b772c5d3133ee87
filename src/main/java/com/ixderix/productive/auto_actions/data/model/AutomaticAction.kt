/*
 * Defines the stored shape of an automatic action, with a default for every field, and turns a
 * TimePeriod into localized text from string resources.
 */
package com.ixderix.productive.auto_actions.data.model

import android.content.Context

import com.ixderix.productive.R

/**
 * userId and autoActionId can stay empty here because the repository's add method fills both
 * before writing.
 */
data class AutomaticAction(
    val userId : String = "",
    val autoActionId: String = "",
    val productsIds: List<String> = emptyList(),
    val timePeriod: TimePeriod = TimePeriod.DAILY,
    val usagesAmount: Int = 0,
    val daysOfWeek: List<Int> = emptyList(),
    val lastTimeActioned: Long? = null,
)

fun TimePeriod.getString(context: Context): String = when(this) {
    TimePeriod.DAILY -> context.getString(R.string.daily)
    TimePeriod.WEEKLY -> context.getString(R.string.weekly)
    TimePeriod.MONTHLY -> context.getString(R.string.monthly)
}
