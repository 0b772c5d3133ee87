/*
 * Keeps the account and settings state for the UI and turns UI events into calls on the user use
 * cases and the preferences repository. On creation, one coroutine in viewModelScope loads the
 * intro flag, then reads currency and dark theme from preferences, and then follows the user data
 * flow for login status and user info. Every Response.Error is reported through SnackbarController
 * and leaves state unchanged. A success either updates the single MutableStateFlow or invokes a
 * callback carried in the event. The UI reads state and sends UserEvent values through onEvent.
 */
package com.ixderix.productive.auth.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixderix.productive.auth.application.unifier.UserUseCases
import com.ixderix.productive.auth.domain.repository.PreferencesRepository
import com.ixderix.productive.core.presentation.snackbar.SnackbarController
import com.ixderix.productive.core.presentation.snackbar.SnackbarEvent
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.core.util.SignInHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserViewModel @Inject constructor(
    private val userUseCases: UserUseCases,
    private val preferencesRepository: PreferencesRepository
) : ViewModel() {

    /**
     * Obtained once at construction and collected only by the init coroutine.
     */
    private val userFlow = userUseCases.userDataFlow()

    /**
     * Only this class writes it, and state exposes it read-only. Each update copies the current
     * value, so fields set by other coroutines survive.
     */
    private val _state = MutableStateFlow(UserState())
    val state: StateFlow<UserState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // This is awaited before preferences are read and before collection starts, so
            // hasIntroPlayed is settled first. If it fails, a snackbar is shown and the remaining
            // steps still run.
            getIntroPlayed()

            _state.update { currentState ->
                currentState.copy(
                    userCurrency = preferencesRepository.getCurrency(),
                    isDarkTheme = preferencesRepository.getDarkTheme()
                )
            }

            // This keeps the init coroutine suspended while the flow emits. A new emission cancels
            // unfinished handling of the previous one.
            userFlow.collectLatest { response ->
                when (response) {
                    is Response.Error -> {
                        // A failed emission keeps the last userInfo and isLoggedIn.
                        SnackbarController.sendEvent(SnackbarEvent(response.exception))
                    }

                    is Response.Success -> {
                        _state.update {
                            it.copy(
                                userInfo = response.data.userInfo,
                                isLoggedIn = response.data.isLoggedIn
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Most branches launch a coroutine and return at once, so their results and callbacks arrive
     * later. SetDarkTheme and SetUserCurrency complete before onEvent returns.
     */
    fun onEvent(event: UserEvent) {
        when (event) {
            is UserEvent.SetExpirationNotifications -> {
                viewModelScope.launch {
                    // A success changes nothing, because state holds no notification flags.
                    when (val response = userUseCases.setExpirationNotifications(event.boolean)) {
                        is Response.Error -> {
                            SnackbarController.sendEvent(SnackbarEvent(response.exception))
                        }

                        is Response.Success -> {
                            // Notifications set
                        }
                    }
                }
            }

            is UserEvent.SetLowAmountNotifications -> {
                viewModelScope.launch {
                    when (val response = userUseCases.setLowAmountNotifications(event.boolean)) {
                        is Response.Error -> {
                            SnackbarController.sendEvent(SnackbarEvent(response.exception))
                        }

                        is Response.Success -> {
                            // Notifications set
                        }
                    }
                }
            }

            is UserEvent.LogOut -> {
                viewModelScope.launch {
                    when (val response = userUseCases.logOut()) {
                        is Response.Error -> {
                            SnackbarController.sendEvent(SnackbarEvent(response.exception))
                        }

                        is Response.Success -> {
                            // The caller's callback runs before isLoggedIn is cleared, and the
                            // success message in response.data is shown last.
                            event.onFinished()
                            _state.update {
                                it.copy(isLoggedIn = false)
                            }
                            SnackbarController.sendEvent(SnackbarEvent(response.data))
                        }
                    }
                }
            }

            is UserEvent.SignIn -> {
                viewModelScope.launch {
                    // Signing in takes two steps: a token is obtained with the activity context,
                    // then passed to signIn. A failure at either step shows its exception and
                    // stops. This branch never sets isLoggedIn, so it changes only through
                    // userFlow.
                    when (val response = SignInHelper.getToken(event.activityContext)) {
                        is Response.Error -> {
                            SnackbarController.sendEvent(SnackbarEvent(response.exception))
                        }

                        is Response.Success -> {
                            when (val result = userUseCases.signIn(response.data)) {
                                is Response.Error -> {
                                    SnackbarController.sendEvent(SnackbarEvent(result.exception))
                                }

                                is Response.Success -> {
                                    SnackbarController.sendEvent(SnackbarEvent(result.data))
                                    // Unlike LogOut, the message is sent before the callback.
                                    event.onFinished()
                                }
                            }
                        }
                    }
                }
            }

            UserEvent.FinishedIntro -> {
                viewModelScope.launch {
                    // The flag is only ever set to true here, and hasIntroPlayed is updated only
                    // after the use case succeeds.
                    when (val response = userUseCases.setIntroPlayed(true)) {
                        is Response.Error -> {
                            SnackbarController.sendEvent(SnackbarEvent(response.exception))
                        }

                        is Response.Success -> {
                            _state.update { it.copy(hasIntroPlayed = true) }
                        }
                    }
                }
            }

            is UserEvent.CheckAddingProduct -> {
                viewModelScope.launch {
                    when (val response = userUseCases.getProductAmount()) {
                        is Response.Error -> {
                            SnackbarController.sendEvent(SnackbarEvent(response.exception))
                        }

                        is Response.Success -> {
                            // The product amount goes to the callback only and is not stored in
                            // state.
                            event.onFinished(response.data)
                        }
                    }
                }
            }

            is UserEvent.SetDarkTheme -> {
                // The preference is written before state is updated, with no coroutine launched.
                preferencesRepository.setDarkTheme(event.boolean)
                _state.update {
                    it.copy(isDarkTheme = event.boolean)
                }
            }

            is UserEvent.SetUserCurrency -> {
                preferencesRepository.setUserCurrency(event.currency)
                _state.update {
                    it.copy(userCurrency = event.currency)
                }
            }
        }
    }

    /**
     * The use case result is discarded, so a failure produces no snackbar and no state change.
     */
    fun updatePremiumPurchased() {
        viewModelScope.launch {
            userUseCases.updatePremiumPurchasedUseCase()
        }
    }

    /**
     * Called only from init. On success it copies the stored flag into state.
     */
    private suspend fun getIntroPlayed() {
        when(val response = userUseCases.getIntroPlayed()) {
            is Response.Error -> {
                SnackbarController.sendEvent(SnackbarEvent(response.exception))
            }
            is Response.Success -> {
                _state.update {
                    it.copy(hasIntroPlayed = response.data)
                }
            }
        }
    }
}
