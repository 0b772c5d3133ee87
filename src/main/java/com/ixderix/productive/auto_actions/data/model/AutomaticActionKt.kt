@file:JvmName("AutomaticActionKt")

package com.ixderix.productive.auto_actions.data.model

import android.content.Context

import com.ixderix.productive.R

/**
 * The when covers every TimePeriod without an else, so adding a constant fails to compile here
 * until it gets a string.
 */
fun TimePeriod.getString(context: Context): String = when(this) {
    TimePeriod.DAILY -> context.getString(R.string.daily)
    TimePeriod.WEEKLY -> context.getString(R.string.weekly)
    TimePeriod.MONTHLY -> context.getString(R.string.monthly)
}
