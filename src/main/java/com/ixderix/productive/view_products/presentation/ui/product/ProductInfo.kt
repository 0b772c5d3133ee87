/*
 * Shows a product's name and short labels about its latest purchase in a column, with the
 * ProductEmphasis value picking which labels appear. The name and the purchase line always show.
 * GENERAL adds the expiration, usage and emptied labels, EXPIRATION adds only the expiration
 * label, and USAGES adds only the usage label. The emphasized label is tinted with the theme's
 * error color. Each helper reads latestPurchaseDetails and shows nothing when it is null, except
 * the purchase line, which falls back to a not-yet-purchased message.
 */
package com.ixderix.productive.view_products.presentation.ui.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.core.util.DateUtils
import com.ixderix.productive.core.util.TextUtils
import com.ixderix.productive.view_products.data.model.ProductWithPurchase
import com.ixderix.productive.view_products.presentation.helper.ProductEmphasis

@Composable
fun ProductInfo(
    modifier: Modifier = Modifier,
    productWithPurchase: ProductWithPurchase,
    productEmphasis: ProductEmphasis
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = productWithPurchase.coreProduct.name,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge,
        )
        PurchasedText(productWithPurchase)
        // The emphasis only decides which helpers run. The helpers also receive it so they can
        // choose the highlight color.
        when (productEmphasis) {
            ProductEmphasis.GENERAL -> {
                ExpirationText(productWithPurchase, productEmphasis)
                UsagesText(productWithPurchase, productEmphasis)
                EmptiedText(productWithPurchase)
            }

            ProductEmphasis.EXPIRATION -> {
                ExpirationText(productWithPurchase, productEmphasis)
            }

            ProductEmphasis.USAGES -> {
                UsagesText(productWithPurchase, productEmphasis)
            }
        }
    }
}

@Suppress("LocalVariableName")
@Composable
private fun ExpirationText(
    productWithPurchase: ProductWithPurchase,
    productEmphasis: ProductEmphasis
) {
    val context = LocalContext.current

    // An expired purchase always shows the expired message in the error color, whatever the
    // emphasis or emptied flag.
    productWithPurchase.latestPurchaseDetails?.let { latest ->
        if (latest.expired) Text(
            text = stringResource(R.string.purchase_expired),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.labelMedium
        )
        else {
            // A date that has not passed is shown only when there is an expiration date and the
            // purchase has not been emptied. It is tinted red only under EXPIRATION.
            if (latest.expirationDate != null && !latest.empty && productEmphasis != ProductEmphasis.USAGES) {
                Text(
                    text = TextUtils.getExpiredString(
                        latest.expirationDate!!,
                        context
                    ),
                    color = if (productEmphasis == ProductEmphasis.EXPIRATION) MaterialTheme.colorScheme.error else Color.Unspecified,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}

@Suppress("LocalVariableName")
@Composable
private fun UsagesText(
    productWithPurchase: ProductWithPurchase,
    productEmphasis: ProductEmphasis
) {
    // Nothing is drawn unless the product tracks usages and the latest purchase has a usageAmount.
    if (productWithPurchase.coreProduct.trackUsages) {
        productWithPurchase.latestPurchaseDetails?.let { latest ->
            latest.usageAmount?.let { _usageAmount ->
                val usageText = when {
                    // Zero usages wins over every other case. Otherwise, with maxUsages 10,
                    // usageAmount 3 and the purchase not emptied, the label reports 7 left. If the
                    // purchase is emptied or maxUsages is null, it reports 3 uses instead.
                    _usageAmount == 0 -> stringResource(R.string.wasn_t_used)
                    (productWithPurchase.coreProduct.maxUsages != null && !latest.empty) -> stringResource(
                        R.string.usages_left,
                        productWithPurchase.coreProduct.maxUsages!! - _usageAmount
                    )

                    else -> stringResource(R.string.used_times, _usageAmount)
                }
                Text(
                    text = usageText,
                    color = if (productEmphasis == ProductEmphasis.USAGES) MaterialTheme.colorScheme.error else Color.Unspecified,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}

@Suppress("LocalVariableName")
@Composable
private fun EmptiedText(
    productWithPurchase: ProductWithPurchase
) {
    // The emptied label needs both the empty flag and a recorded dateEmptied. If either is
    // missing, nothing is shown.
    productWithPurchase.latestPurchaseDetails?.let { latest ->
        if (latest.empty && latest.dateEmptied != null) {
            Text(
                text = stringResource(
                    R.string.emptied_on,
                    DateUtils.longToDateFormat(
                        latest.dateEmptied!!
                    )
                ),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

@Composable
private fun PurchasedText(
    productWithPurchase: ProductWithPurchase
) {
    Text(
        text = productWithPurchase.latestPurchaseDetails?.let {
            // The label and the formatted purchase date are joined directly, so any spacing must
            // come from the purchased_on string itself.
            stringResource(R.string.purchased_on) +
                    DateUtils.longToDateFormat(it.purchaseDate)
        } ?: stringResource(R.string.haven_t_purchased_yet),
        style = MaterialTheme.typography.labelMedium
    )
}
