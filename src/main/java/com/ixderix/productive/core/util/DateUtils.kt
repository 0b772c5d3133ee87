/*
 * Turns epoch-millisecond timestamps into day counts, day comparisons and display strings. The
 * year check and the formatters use the system time zone. Day arithmetic and the same-day tests
 * count whole days since the epoch through TimeUnit, which is UTC. getDaysUntilDate calls
 * getDaysBetweenDates with the current time as its start, and both formatters call isThisYear to
 * decide whether to drop the year.
 */
package com.ixderix.productive.core.util

import android.content.Context
import com.ixderix.productive.R
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {

    private fun isThisYear(timeInMil: Long): Boolean {
        val currentTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(System.currentTimeMillis()),
            ZoneId.systemDefault()
        )
        val actionTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(timeInMil),
            ZoneId.systemDefault()
        )
        return currentTime.year == actionTime.year
    }


    fun getDaysUntilDate(timeInMil: Long): Int {
        return getDaysBetweenDates(System.currentTimeMillis(), timeInMil)
    }

    /**
     * Truncates to whole days before adding, so the result is the start of a UTC day; e.g. 1.5
     * days in millis plus 2 gives exactly 3 days.
     */
    fun addDaysToDate(timeInMil: Long, daysToAdd: Int): Long {
        val durationInDays =
            TimeUnit.MILLISECONDS.toDays(timeInMil) + daysToAdd
        return TimeUnit.DAYS.toMillis(durationInDays)
    }

    fun longToDateFormat(timeInMil: Long): String {
        val dateFormat = SimpleDateFormat(
            "dd, MMM " + (if (isThisYear(timeInMil)) "" else "yyyy"),
            Locale.getDefault()
        )
        return dateFormat.format(Date(timeInMil))
    }

    fun longToDateTimeFormat(timeInMil: Long): String {
        val dateFormat = SimpleDateFormat(
            "(hh:mm) dd, MMM " + (if (isThisYear(timeInMil)) "" else "yyyy"),
            Locale.getDefault()
        )
        return dateFormat.format(Date(timeInMil))
    }

    /**
     * Whole days are truncated toward zero and then one is added, so 36 hours ahead gives 2 and 12
     * hours behind still gives 1. Only a gap of one full day or more backwards returns 0.
     */
    fun getDaysBetweenDates(firstDate: Long, secondDate: Long): Int {
        val difference = secondDate - firstDate
        val daysDifference = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)
        return if (daysDifference < 0) 0 else daysDifference.toInt() + 1
    }

    fun isTheSameDay(firstDate: Long, secondDate: Long): Boolean {
        return TimeUnit.MILLISECONDS.toDays(firstDate) ==
                TimeUnit.MILLISECONDS.toDays(secondDate)
    }

    fun isDayAfter(firstDate: Long, secondDate: Long): Boolean {
        return TimeUnit.MILLISECONDS.toDays(firstDate) + 1 ==
                TimeUnit.MILLISECONDS.toDays(secondDate)
    }

    /**
     * Maps the Calendar weekday constants to localized names; any other number yields an empty
     * string.
     */
    fun getDayString(day: Int, context: Context): String {
        return when (day) {
            Calendar.SUNDAY -> context.getString(R.string.sunday)
            Calendar.MONDAY -> context.getString(R.string.monday)
            Calendar.TUESDAY -> context.getString(R.string.tuesday)
            Calendar.WEDNESDAY -> context.getString(R.string.wednesday)
            Calendar.THURSDAY -> context.getString(R.string.thursday)
            Calendar.FRIDAY -> context.getString(R.string.friday)
            Calendar.SATURDAY -> context.getString(R.string.saturday)
            else -> ""
        }
    }

}
