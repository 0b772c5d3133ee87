package com.ixderix.productive.auto_actions.data.model

/**
 * Defaults allow Firestore to build the object without arguments; userId and autoActionId stay
 * empty until the repository writes them.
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
