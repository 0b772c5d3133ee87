/*
 * Runs the onboarding screen. At creation it reads whether onboarding should show. On request it
 * inserts demo products and keeps their ids. On close it removes those products and records that
 * onboarding is done. State is published as a read-only StateFlow, and use case errors go to the
 * shared SnackbarController. closeOnboarding only has ids to remove if addDemoProducts succeeded
 * first.
 */
package com.ixderix.productive.intro.presentation.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixderix.productive.auth.domain.repository.PreferencesRepository
import com.ixderix.productive.core.presentation.snackbar.SnackbarController
import com.ixderix.productive.core.presentation.snackbar.SnackbarEvent
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.intro.domain.usecase.AddDemoProductsUseCase
import com.ixderix.productive.intro.domain.usecase.RemoveDemoProductsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val addDemoProductsUseCase: AddDemoProductsUseCase,
    private val removeDemoProductsUseCase: RemoveDemoProductsUseCase,
    private val preferencesRepository: PreferencesRepository
) : ViewModel() {

    private val _state = MutableStateFlow(OnBoardingState())
    val state: StateFlow<OnBoardingState> = _state.asStateFlow()

    init {
        // Read once at construction; later preference changes are not observed by this state.
        _state.update { it.copy(shouldOnboard = preferencesRepository.getShowOnboarding()) }
    }

    fun addDemoProducts(apple: String, beauty: String, medicine: String, onFinish: () -> Unit) {
        viewModelScope.launch {
            // Set before the use case runs so observers can show progress; cleared after either
            // outcome below.
            _state.update {
                it.copy(
                    isInsertingProducts = true,
                )
            }

            when (val response = addDemoProductsUseCase(apple, beauty, medicine)) {
                is Response.Error -> {
                    SnackbarController.sendEvent(SnackbarEvent(response.exception))
                }
                is Response.Success -> {
                    _state.update {
                        it.copy(
                            tempProductsIds = response.data,
                        )
                    }
                    // Invoked only on success, and only after the returned ids are stored in
                    // state.
                    onFinish()
                }
            }

            _state.update {
                it.copy(
                    isInsertingProducts = false
                )
            }
        }
    }

    fun closeOnboarding() {
        viewModelScope.launch {
            // Captured before the update below, which empties tempProductsIds.
            val tempProductIds = state.value.tempProductsIds

            _state.update {
                it.copy(
                    shouldOnboard = false,
                    tempProductsIds = emptyList()
                )
            }

            // With no stored ids there is nothing to remove, so the flag is saved at once.
            if (tempProductIds.isEmpty()) {
                preferencesRepository.setShowOnboarding(false)
                return@launch
            }

            val result = removeDemoProductsUseCase(tempProductIds)

            when (result) {
                is Response.Error -> {
                    SnackbarController.sendEvent(
                        event = SnackbarEvent(result.exception)
                    )
                }
                is Response.Success -> {}
            }

            // Reached on both success and error, so a failed removal still marks onboarding as
            // done, and its ids are already gone from state.
            preferencesRepository.setShowOnboarding(false)
        }
    }
}
