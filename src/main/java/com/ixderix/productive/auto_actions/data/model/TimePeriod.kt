/*
 * Lists the periods an automatic action can repeat over.
 */
package com.ixderix.productive.auto_actions.data.model

enum class TimePeriod {
    DAILY,
    WEEKLY,
    MONTHLY
}
