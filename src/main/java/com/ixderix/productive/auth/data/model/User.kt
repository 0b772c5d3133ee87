/*
 * Holds a user's account flags; every field has a default, so User() gives a non-premium user with
 * both notification kinds on.
 */
package com.ixderix.productive.auth.data.model

data class User(
    val userId: String = "",
    val premium: Boolean = false,
    val messagingToken: String? = null,
    val timeStampToken: Long? = null,
    val showExpirationNotifications: Boolean = true,
    val showLowAmountNotifications: Boolean = true
)
