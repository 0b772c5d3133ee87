/*
 * Renders one purchase of a product as a card: a header row with optional previous and next
 * arrows, the purchase date, the price, an expiration line and two nested displays. The composable
 * keeps no state of its own, so switching between purchases is up to the caller, which receives
 * the arrow clicks through changeToPrevious and changeToNext and passes in a different
 * currentPurchase. The onEvent callback is handed on to UsagesCounterDisplay unchanged, and
 * averageDays goes to EmptyDateEstimation.
 */
package com.ixderix.productive.product_details.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.ixderix.productive.R
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.core.util.DateUtils
import com.ixderix.productive.core.util.PriceUtils
import com.ixderix.productive.core.util.TextUtils
import com.ixderix.productive.product_details.presentation.viewmodel.ProductOnEvent
import com.ixderix.productive.purchases.data.model.PurchaseDetails

// Displays info about current purchase
@Composable
fun CurrentPurchaseDisplay(
    coreProduct: CoreProduct,
    currentPurchase: PurchaseDetails,
    onEvent: (ProductOnEvent) -> Unit,
    changeToNext: () -> Unit,
    changeToPrevious: () -> Unit,
    averageDays: Int?,
    showArrowButtons: Boolean = false,
    currency: String
) {
    // The Context is read from the composition here because TextUtils.getExpiredString takes it as
    // a plain argument when building the expiration text below.
    val context = LocalContext.current
    // animateContentSize makes the card resize smoothly instead of jumping when its height
    // changes, for example when the expiration line appears or disappears after switching to
    // another purchase.
    Card(
        modifier = Modifier
            .animateContentSize(),
        colors = CardDefaults.cardColors(containerColor = LocalColorPalette.current.offWhite)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalPadding.current.largePadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
        ) {
            // With SpaceAround, the title moves when the arrows fade out and leave the layout, and
            // this row's animateContentSize smooths that shift.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // The arrows are hidden unless the caller sets showArrowButtons, which defaults to
                // false. Each arrow only calls back to the caller and passes no index.
                AnimatedVisibility(
                    visible = showArrowButtons,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    IconButton(
                        onClick = { changeToPrevious() },
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.backward_single_line_icon),
                            contentDescription = stringResource(R.string.previous_purchase)

                        )
                    }
                }
                Text(
                    text = stringResource(R.string.current_purchase),
                    fontWeight = FontWeight.Bold,
                )
                AnimatedVisibility(
                    visible = showArrowButtons,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    IconButton(
                        onClick = { changeToNext() },
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.forward_single_line_icon),
                            contentDescription = stringResource(R.string.next_purchase)
                        )
                    }
                }
            }
            // The purchased_on resource is joined directly to the formatted date, so any space or
            // separator between them has to be part of the resource text.
            Text(
                text = stringResource(R.string.purchased_on) + DateUtils.longToDateFormat(
                    currentPurchase.purchaseDate
                ),
                style = MaterialTheme.typography.labelMedium
            )
            // price_con is formatted with the price and the currency as its arguments. The colour
            // comes from PriceUtils comparing this purchase's price with the product's base price.
            Text(
                text = stringResource(
                    R.string.price_con, currentPurchase.price, currency
                ),
                color = PriceUtils.getColorPrice(
                    coreProduct.basePrice, currentPurchase.price
                ),
                style = MaterialTheme.typography.labelMedium
            )
            // The line appears only when an expiration date is set and the purchase is not flagged
            // as expired. A null date or an expired flag removes it.
            if (currentPurchase.expirationDate != null && !currentPurchase.expired) {
                Text(
                    text = TextUtils.getExpiredString(
                        currentPurchase.expirationDate,
                        context
                    ),
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // averageDays may be null, and it is passed on unchanged for EmptyDateEstimation to
            // handle.
            EmptyDateEstimation(currentPurchase, averageDays)
            // Usage changes leave through onEvent from inside UsagesCounterDisplay; this card
            // sends no event of its own.
            UsagesCounterDisplay(currentPurchase, coreProduct, onEvent)
        }
    }
}
