/*
 * Holds whether a purchase was made, an optional error and an optional price string.
 */
package com.ixderix.productive.premium.data.model

import com.ixderix.productive.core.presentation.snackbar.DataMessageException

data class BillingState(
    val hasPurchased: Boolean = false,
    val error: DataMessageException? = null,
    val localPrice: String? = null,
)
