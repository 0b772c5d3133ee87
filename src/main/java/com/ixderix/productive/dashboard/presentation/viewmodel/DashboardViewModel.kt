/*
 * Holds the dashboard screen state in one StateFlow and changes it from two sources: a flow
 * collected from the moment the ViewModel is created, and UI events passed to onEvent. Every
 * change goes through _state.update with copy, so each source overwrites only the fields it names
 * and keeps the rest. Work that calls a use case runs in viewModelScope, so it is cancelled when
 * the ViewModel is cleared. Use case errors are reported by sending a snackbar event, and most of
 * them also set errorMessage.
 */
package com.ixderix.productive.dashboard.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixderix.productive.auto_actions.domain.usecase.RemoveAutoActionUseCase
import com.ixderix.productive.core.presentation.snackbar.SnackbarController
import com.ixderix.productive.core.presentation.snackbar.SnackbarEvent
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.dashboard.domain.usecase.FetchDashboardStateUseCase
import com.ixderix.productive.purchases.domain.usecase.SetExpiredPurchasesUseCase
import com.ixderix.productive.view_products.domain.usecase.EmptyProductsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DashboardViewModel @Inject constructor(
    private val fetchDashboardStateUseCase: FetchDashboardStateUseCase,
    private val emptyProductsUseCase: EmptyProductsUseCase,
    private val removeAutoActionUseCase: RemoveAutoActionUseCase,
    private val setExpiredPurchasesUseCase: SetExpiredPurchasesUseCase
) : ViewModel() {

    /**
     * Mutable backing state that only this class writes; observers read the read-only view below.
     */
    private val _state = MutableStateFlow(DashboardState())
    val state: StateFlow<DashboardState> = _state.asStateFlow()

    init {
        // Collection starts in init and lasts for the ViewModel's whole life, so each new emission
        // of dashboard data replaces the figures without any call from the UI.
        viewModelScope.launch {
            fetchDashboardStateUseCase().collect { response ->
                when (response) {
                    is Response.Success -> {
                        // Each successful emission also clears errorMessage and closes any open
                        // bottom sheet, while showActions keeps its current value.
                        _state.update {
                            it.copy(
                                spentInTotal = response.data.spentInTotal,
                                purchasesAmount = response.data.purchasesAmount,
                                productAmount = response.data.productAmount,
                                shownBottomSheet = null,
                                aboutToExpire = response.data.aboutToExpire,
                                lastPurchase = response.data.lastPurchase,
                                lowAmount = response.data.lowAmount,
                                autoActions = response.data.autoActions,
                                errorMessage = null
                            )
                        }
                    }

                    is Response.Error -> {
                        // On failure the last loaded figures stay in place, and only the message
                        // is recorded.
                        _state.update {
                            it.copy(errorMessage = response.exception.message)
                        }
                        SnackbarController.sendEvent(SnackbarEvent(response.exception))
                    }
                }
            }
        }
    }

    fun onEvent(event: DashboardEvent) {
        when (event) {
            is DashboardEvent.ShowDashboardSheet -> {
                // This replaces whatever sheet was set before, so at most one sheet is shown at a
                // time.
                _state.update { it.copy(shownBottomSheet = event.dashboardBottomSheet) }
            }

            DashboardEvent.CloseDashboardSheet -> {
                _state.update { it.copy(shownBottomSheet = null) }
            }

            is DashboardEvent.EmptyPurchases -> {
                // A null usageAmount counts as 0, so only purchases whose usage converts to an Int
                // above zero reach the use case, and the rest are dropped first.
                val purchases = event.purchases.filter { it.usageAmount?.toInt() ?: 0 > 0 }
                viewModelScope.launch {
                    when (val response = emptyProductsUseCase(purchases)) {
                        is Response.Success -> {
                            // The sheet closes only on success, so it stays open after a failure.
                            _state.update { it.copy(shownBottomSheet = null) }
                            SnackbarController.sendEvent(SnackbarEvent(response.data))
                        }

                        is Response.Error -> {
                            _state.update { it.copy(errorMessage = response.exception.message) }
                            SnackbarController.sendEvent(SnackbarEvent(response.exception))
                        }
                    }
                }
            }

            DashboardEvent.ToggleAutoActionsSheet -> {
                // Flips the flag, so two calls in a row bring back the first value.
                _state.update { it.copy(showActions = !it.showActions) }
            }

            is DashboardEvent.RemoveAutoAction -> {
                viewModelScope.launch {
                    // On success nothing is set here, and the state changes only if the collected
                    // dashboard flow emits again. On error only a snackbar is sent, and
                    // errorMessage is left unchanged.
                    when (val response = removeAutoActionUseCase(event.automaticAction)) {
                        is Response.Success -> {

                        }

                        is Response.Error -> {
                            SnackbarController.sendEvent(
                                SnackbarEvent(
                                    response.exception
                                )
                            )
                        }
                    }
                }
            }

            is DashboardEvent.SetExpiredPurchases -> {
                viewModelScope.launch {
                    // Unlike EmptyPurchases, the purchases are passed on without filtering.
                    when (val response = setExpiredPurchasesUseCase(event.purchases)) {
                        is Response.Success -> {
                            _state.update { it.copy(shownBottomSheet = null) }
                            SnackbarController.sendEvent(SnackbarEvent(response.data))
                        }

                        is Response.Error -> {
                            _state.update { it.copy(errorMessage = response.exception.message) }
                            SnackbarController.sendEvent(SnackbarEvent(response.exception))
                        }
                    }
                }
            }
        }
    }
}
