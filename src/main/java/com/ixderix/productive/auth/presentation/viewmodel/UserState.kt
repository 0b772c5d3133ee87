/*
 * Immutable snapshot of user info and preferences; the nullable isLoggedIn has three states and
 * starts as null.
 */
package com.ixderix.productive.auth.presentation.viewmodel

import com.ixderix.productive.auth.data.model.User

data class UserState(
    val userInfo: User? = null,
    val isDarkTheme: Boolean = false,
    val userCurrency: String = "$",
    val hasIntroPlayed: Boolean = false,
    val isLoggedIn: Boolean? = null,
)
