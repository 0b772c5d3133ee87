/*
 * Plain synchronous getters and setters for theme, onboarding and currency, unlike the
 * suspend-and-Response style of AuthRepository.
 */
package com.ixderix.productive.auth.domain.repository

interface PreferencesRepository {
    fun setDarkTheme(darkTheme: Boolean)
    fun getDarkTheme(): Boolean
    fun setShowOnboarding(showOnboarding: Boolean)
    fun getShowOnboarding(): Boolean
    fun getCurrency(): String

    fun setUserCurrency(currency: String)
}
