package com.ixderix.productive.auth.domain.repository

interface PreferencesRepository {
    /**
     * Mutable settings read and written synchronously, unlike the suspending calls in
     * AuthRepository.
     */
    var darkTheme: Boolean
    var showOnboarding: Boolean
    val currency: String

    fun setUserCurrency(currency: String)
}
