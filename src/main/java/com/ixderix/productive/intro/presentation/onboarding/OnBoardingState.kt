/*
 * Immutable onboarding UI state; defaults show onboarding with nothing inserting and no ids.
 */
package com.ixderix.productive.intro.presentation.onboarding

data class OnBoardingState(
    val shouldOnboard: Boolean = true,
    val isInsertingProducts: Boolean = false,
    val tempProductsIds: List<String> = emptyList()
)
