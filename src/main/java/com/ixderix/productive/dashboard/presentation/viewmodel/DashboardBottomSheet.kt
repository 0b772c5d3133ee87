/*
 * Lists the three dashboard bottom sheets; state shows one or none.
 */
package com.ixderix.productive.dashboard.presentation.viewmodel

enum class DashboardBottomSheet {
    EXPIRE, LATEST, AMOUNT
}
