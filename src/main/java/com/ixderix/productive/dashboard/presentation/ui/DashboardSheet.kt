/*
 * Shows a modal bottom sheet for whichever dashboard list state.shownBottomSheet names: products
 * about to expire, the last purchase day, or low amounts. Each case passes a header, a subtitle,
 * one product list, an emphasis and a row of action buttons to DashboardSheetContent. The export
 * text is built from the same list the sheet shows, so exported and displayed products match.
 * Dismissing the sheet first sends CloseDashboardSheet through onEvent and then starts the Play
 * In-App Review request.
 */
package com.ixderix.productive.dashboard.presentation.ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.google.android.play.core.review.ReviewManagerFactory
import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.general.ExportButton
import com.ixderix.productive.core.util.TextUtils
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardBottomSheet
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardEvent
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardState
import com.ixderix.productive.view_products.presentation.helper.ProductEmphasis
import kotlin.NoWhenBranchMatchedException

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun DashboardSheet(
    state: DashboardState,
    onEvent: (DashboardEvent) -> Unit,
    currency: String
) {
    val context = LocalContext.current
    // A new ReviewManager is created on every recomposition. It is only used inside the dismiss
    // callback, which captures whichever instance the latest composition made.
    val manager = ReviewManagerFactory.create(context)
    // The remembered flag survives recompositions but starts as false again whenever
    // DashboardSheet leaves and re-enters composition.
    var shownRecently by remember {
        mutableStateOf(false)
    }

    // The sheet is composed only while a sheet kind is set. When the state goes back to null, the
    // ModalBottomSheet leaves composition.
    if (state.shownBottomSheet != null) {
        ModalBottomSheet(
            onDismissRequest = {
                onEvent(DashboardEvent.CloseDashboardSheet)
                // Ask for a Play review after the sheet is closed, at most once while this state is remembered
                val flow = manager.requestReviewFlow()
                flow.addOnCompleteListener { request ->
                    if (request.isSuccessful && !shownRecently) {
                        // launchReviewFlow needs an Activity and the ReviewInfo returned by the
                        // completed request. This line assumes the composition's context is that
                        // Activity.
                        manager.launchReviewFlow(context as Activity, request.result)
                        // The flag is set inside the asynchronous listener, after the launch.
                        // Later dismissals still request a flow, but they skip launching it.
                        shownRecently = true
                    }
                }
            },
            content = {
                when (state.shownBottomSheet) {
                    // EXPIRE is the only case that offers all three buttons: export, empty and
                    // set-expired.
                    DashboardBottomSheet.EXPIRE -> {
                        DashboardSheetContent(
                            header = stringResource(R.string.about_to_expire_caps),
                            subtitle = stringResource(R.string.about_expire_exp),
                            content = {
                                FlowRow(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceAround,
                                    verticalArrangement = Arrangement.SpaceAround
                                ) {
                                    // The export payload is the header string, a newline, and then
                                    // the product text built with the display currency. For
                                    // example, a header H and product text P give "H\nP".
                                    ExportButton(
                                        stringResource(R.string.about_to_expire_caps) + "\n" +
                                            TextUtils.convertProductsToString(
                                                state.aboutToExpire,
                                                context,
                                                currency
                                            )
                                    )
                                    // Both action buttons get the purchase of every product in
                                    // aboutToExpire, in list order. They report back only through
                                    // onEvent.
                                    EmptyButton(state.aboutToExpire.map { it.purchase }, onEvent)
                                    SetExpiredButton(
                                        state.aboutToExpire.map { it.purchase },
                                        onEvent
                                    )
                                }
                            },
                            products = state.aboutToExpire,
                            emphasis = ProductEmphasis.EXPIRATION,
                            currency = currency
                        )
                    }

                    // LATEST only offers export, so this sheet shows the last purchase day without
                    // any actions on its products.
                    DashboardBottomSheet.LATEST -> {
                        DashboardSheetContent(
                            header = stringResource(R.string.last_shopping_spree_caps),
                            subtitle = stringResource(R.string.the_last_day_you_purchased_products),
                            content = {
                                FlowRow(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceAround,
                                    verticalArrangement = Arrangement.SpaceAround
                                ) {
                                    // The export uses state.lastPurchase, which is the same list
                                    // passed as products below.
                                    ExportButton(
                                        stringResource(R.string.last_shopping_spree_caps) + "\n" +
                                            TextUtils.convertProductsToString(
                                                state.lastPurchase,
                                                context,
                                                currency
                                            )
                                    )
                                }
                            },
                            products = state.lastPurchase,
                            emphasis = ProductEmphasis.GENERAL,
                            currency = currency
                        )
                    }

                    // AMOUNT offers export and empty but not set-expired. The USAGES emphasis is
                    // handed to DashboardSheetContent for this list.
                    DashboardBottomSheet.AMOUNT -> {
                        DashboardSheetContent(
                            header = stringResource(R.string.low_amount_caps),
                            subtitle = stringResource(R.string.low_amount_exp),
                            content = {
                                FlowRow(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceAround,
                                    verticalArrangement = Arrangement.SpaceAround
                                ) {
                                    ExportButton(
                                        stringResource(R.string.low_amount_caps) + "\n" +
                                            TextUtils.convertProductsToString(
                                                state.lowAmount,
                                                context,
                                                currency
                                            )
                                    )
                                    // EmptyButton receives the purchases mapped from the
                                    // low-amount products in list order, matching the list shown
                                    // in the sheet.
                                    EmptyButton(state.lowAmount.map { it.purchase }, onEvent)
                                }
                            },
                            products = state.lowAmount,
                            emphasis = ProductEmphasis.USAGES,
                            currency = currency
                        )
                    }

                    // The when reads the nullable property again, so it must cover null. The outer
                    // non-null check keeps this branch from being reached in the normal path.
                    null -> throw NoWhenBranchMatchedException()
                }
            }
        )
    }
}
