/*
 * Stores app-level settings (dark theme, currency symbol and whether onboarding shows) in the
 * private "user_settings" shared preferences file. Each getter and setter reopens that file by
 * name, so they all share state through it. Setters use apply(), which updates the in-memory copy
 * at once and writes to disk later, so a read right after a write already sees the new value.
 */
package com.ixderix.productive.auth.data.repository

import android.content.Context
import com.ixderix.productive.auth.domain.repository.PreferencesRepository
import javax.inject.Inject

class PreferencesRepositoryImpl @Inject constructor(private val context: Context) :
    PreferencesRepository {

    override fun setDarkTheme(darkTheme: Boolean) {
        val preferences = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE)
        preferences.edit().putBoolean("darkTheme", darkTheme).apply()
    }

    override fun getDarkTheme(): Boolean {
        val preferences = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE)
        // Dark theme stays off until setDarkTheme has stored a value.
        return preferences.getBoolean("darkTheme", false)
    }

    override fun setUserCurrency(currency: String) {
        val preferences = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE)
        preferences.edit().putString("user_currency", currency).apply()
    }

    override fun getCurrency(): String {
        val preferences = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE)
        // Falls back to "$" both when no currency was ever saved and when the stored string comes
        // back null.
        return preferences.getString("user_currency", "$") ?: "$"
    }

    override fun setShowOnboarding(showOnboarding: Boolean) {
        val preferences = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE)
        preferences.edit().putBoolean("showOnboarding", showOnboarding).apply()
    }

    override fun getShowOnboarding(): Boolean {
        val preferences = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE)
        // Defaults to true, so a fresh install shows onboarding until setShowOnboarding(false) is
        // called.
        return preferences.getBoolean("showOnboarding", true)
    }

}
