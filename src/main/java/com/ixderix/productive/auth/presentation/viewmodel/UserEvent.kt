/*
 * Sealed set of user actions a view model receives; the events that start work carry a callback
 * the receiver can invoke when it finishes.
 */
package com.ixderix.productive.auth.presentation.viewmodel

import android.content.Context

sealed interface UserEvent {
    data class SetLowAmountNotifications(val boolean: Boolean) : UserEvent
    data class SetExpirationNotifications(val boolean: Boolean) : UserEvent
    data class SetDarkTheme(val boolean: Boolean) : UserEvent
    data class SetUserCurrency(val currency: String) : UserEvent
    data object FinishedIntro : UserEvent
    data class CheckAddingProduct(val onFinished: (productsToAdd: Int) -> Unit): UserEvent

    // Auth
    data class SignIn(
        val activityContext: Context,
        val onFinished: () -> Unit
    ) : UserEvent

    /**
     * Carries only a completion callback, unlike SignIn, which also needs an activity Context.
     */
    data class LogOut(
        val onFinished: () -> Unit
    ) : UserEvent
}
