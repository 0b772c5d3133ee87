/*
 * Exposes the current billing state as an observable StateFlow and a suspending call that starts a
 * purchase.
 */
package com.ixderix.productive.premium.domain.repository

import com.ixderix.productive.premium.data.model.BillingState
import kotlinx.coroutines.flow.StateFlow

interface BillingRepository {
    /** Current billing state */
    val billingState: StateFlow<BillingState>

    suspend fun makePurchase()
}
