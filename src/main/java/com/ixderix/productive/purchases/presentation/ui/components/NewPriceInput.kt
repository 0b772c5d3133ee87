/*
 * Shows an editor for a purchase's new price: a labelled text field plus a slider, both emitting
 * `PurchaseEvent.SetPrice` with the price as a string. The price itself is never stored here; the
 * caller owns it in `productWithPurchaseNotNull`, and both controls only reflect it after an
 * updated value is passed back in. The slider's thumb carries a label with the formatted price,
 * coloured by how it compares to the product's base price.
 */
package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.general.AppTextField
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.core.util.PriceUtils
import com.ixderix.productive.purchases.domain.model.ProductWithPurchaseNotNull
import com.ixderix.productive.purchases.presentation.viewmodel.PurchaseEvent
import kotlin.math.roundToInt

/**
 * Both inputs feed the same event, so typing and dragging stay in sync only through the caller.
 * Neither control changes on screen until the caller handles `SetPrice` and recomposes with the
 * new purchase price.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewPriceInput(
    productWithPurchaseNotNull: ProductWithPurchaseNotNull,
    onEvent: (PurchaseEvent) -> Unit,
    currency: String
) {
    // The slider position follows this animated value rather than the raw price, so it eases
    // toward a new price instead of jumping; the field shows the raw price that is typed into.
    val state by animateFloatAsState(
        targetValue = productWithPurchaseNotNull.purchase.price.toFloat(),
        label = ""
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
        ) {
            Text(
                text = stringResource(R.string.new_price_caps),
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold
            )
            AppTextField(
                modifier = Modifier.weight(1f),
                value = when (val price = productWithPurchaseNotNull.purchase.price) {
                    // A zero price is shown as just the currency suffix, so the field looks empty
                    // instead of showing a formatted zero. For example, 0.0 with currency "$"
                    // displays "$", while 12.5 displays the formatted 12.5 followed by "$".
                    0.0 -> ""
                    else -> PriceUtils.format(price)
                } + currency,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                onValueChange = {
                    // Strip the currency suffix before passing the raw price on
                    onEvent(PurchaseEvent.SetPrice(it.replace(currency, "")))
                }
            )
        }
        // The slider runs from 0 to twice the base price, so a base price of 50 gives 0..100.
        // Dragging sends a whole number, because the slider value is rounded before it becomes a
        // string: 37.6 is sent as "38", and any fractional part typed earlier is replaced.
        Slider(
            value = state,
            onValueChange = { onEvent(PurchaseEvent.SetPrice(it.roundToInt().toString())) },
            modifier = Modifier.fillMaxWidth(),
            valueRange = 0f..productWithPurchaseNotNull.coreProduct.basePrice.times(2).toFloat(),
            thumb = {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
                ) {
                    // The label reads the raw purchase price rather than the animated `state`. It
                    // therefore shows the target price straight away while the thumb is still
                    // gliding toward it.
                    PriceText(
                        basePrice = productWithPurchaseNotNull.coreProduct.basePrice,
                        price = productWithPurchaseNotNull.purchase.price,
                        currency = currency
                    )
                    // This narrow rounded bar in the primary colour is the visible handle, drawn
                    // below the price label inside the custom thumb column.
                    Box(
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.colorScheme.primary,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .height(30.dp)
                            .width(5.dp)
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        )
    }
}

/**
 * Formats the price with the currency appended directly, with no separator, in the same form as
 * the text field.
 */
@Composable
private fun PriceText(
    modifier: Modifier = Modifier,
    basePrice: Double,
    price: Double,
    currency: String
) {
    // The colour comes from `PriceUtils.getColorPrice` comparing `price` with `basePrice`. It is
    // animated so that the label fades between colours when the price crosses from one colour band
    // to another.
    val priceColor by animateColorAsState(
        targetValue = PriceUtils.getColorPrice(basePrice, price),
        label = ""
    )
    Text(
        text = "${PriceUtils.format(price)}$currency",
        modifier = modifier,
        color = priceColor,
        style = MaterialTheme.typography.labelSmall
    )
}
