/*
 * Holds one immutable snapshot of what the dashboard displays: spending and count totals, three
 * product lists, automatic actions, the open sheet and any error.
 */
package com.ixderix.productive.dashboard.presentation.viewmodel

import com.ixderix.productive.dashboard.data.model.AutoActionWithProducts
import com.ixderix.productive.purchases.domain.model.ProductWithPurchaseNotNull

/**
 * Totals default to null and lists to empty, so a default instance needs no loaded data; updates
 * go through copy, and shownBottomSheet holds one sheet or none.
 */
data class DashboardState(
    val spentInTotal: Double? = null,
    val purchasesAmount: Int? = null,
    val productAmount: Int? = null,
    val shownBottomSheet: DashboardBottomSheet? = null,
    val aboutToExpire: List<ProductWithPurchaseNotNull> = emptyList(),
    val lastPurchase: List<ProductWithPurchaseNotNull> = emptyList(),
    val lowAmount: List<ProductWithPurchaseNotNull> = emptyList(),
    val autoActions: List<AutoActionWithProducts> = emptyList(),
    val showActions: Boolean = false,
    val errorMessage: String? = null
)
