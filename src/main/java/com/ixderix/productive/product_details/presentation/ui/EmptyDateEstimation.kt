package com.ixderix.productive.product_details.presentation.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ixderix.productive.R
import com.ixderix.productive.core.util.DateUtils
import com.ixderix.productive.purchases.data.model.PurchaseDetails

/**
 * Estimated day the purchase runs out: its purchase date plus the average number of days past
 * purchases lasted. Nothing is shown while there is no average yet.
 */
@Composable
fun EmptyDateEstimation(
    currentPurchase: PurchaseDetails,
    averageDays: Int?
) {
    // Null means there is no average yet, and nothing is composed.
    if (averageDays == null) return

    // For example, averageDays = 14 puts the estimate 14 days after purchaseDate.
    val estimatedDate = DateUtils.addDaysToDate(currentPurchase.purchaseDate, averageDays)
    // The label and the date are joined with a single space.
    Text(
        text = stringResource(R.string.estimated_to_empty_on) + " " +
            DateUtils.longToDateFormat(estimatedDate),
        style = MaterialTheme.typography.labelMedium
    )
}
