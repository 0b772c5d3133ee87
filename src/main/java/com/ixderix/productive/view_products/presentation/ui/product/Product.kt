/*
 * Draws one product as a full-width card showing its image, info text and price, where the price
 * is shown next to the price from the latest purchase, if there is one. The caller owns selection:
 * the card only reads `selected` and reports the wanted new state through onToggle, so it changes
 * only when the caller passes the new value back. A long press always toggles. A plain tap toggles
 * only when `toggleable` is true and otherwise calls onClick. The background color animates
 * between the selected and unselected colors.
 */
package com.ixderix.productive.view_products.presentation.ui.product

import android.content.Context
import android.os.VibrationEffect
import android.os.VibratorManager
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.view_products.data.model.ProductWithPurchase
import com.ixderix.productive.view_products.presentation.helper.ProductEmphasis

/**
 * The opt-in is needed because combinedClickable, which gives separate tap and long-press
 * handlers, is an experimental Foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Product(
    modifier: Modifier = Modifier,
    productWithPurchase: ProductWithPurchase,
    selected: Boolean = false,
    onClick: () -> Unit = {},
    toggleable: Boolean = false,
    onToggle: (Boolean) -> Unit = {},
    emphasis: ProductEmphasis = ProductEmphasis.GENERAL,
    currency: String
) {
    val context = LocalContext.current

    // VIBRATOR_MANAGER_SERVICE and VibratorManager exist only from Android API 31, and this lookup
    // runs on every recomposition.
    val vibrator = (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator

    // Selected cards use the theme's secondaryContainer, and all others use the palette's
    // offWhite.
    val containerColor = if (selected) {
        MaterialTheme.colorScheme.secondaryContainer
    } else {
        LocalColorPalette.current.offWhite
    }

    // Animating to the target color fades the card when `selected` flips, rather than switching
    // colors in one frame.
    val animatedColor by animateColorAsState(targetValue = containerColor, label = "")

    Box {
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(LocalPadding.current.mediumPadding)
                .animateContentSize()
                .combinedClickable(
                    onLongClick = {
                        // Long press always toggles selection, with haptic feedback
                        vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
                        onToggle(!selected)
                    },
                    onClick = {
                        if (toggleable) {
                            // The inverse of the current `selected` value is sent, so a selected
                            // card asks to become unselected.
                            onToggle(!selected)
                        } else {
                            onClick()
                        }
                    }
                ),
            colors = CardDefaults.cardColors(containerColor = animatedColor)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalPadding.current.largePadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                ProductImage(imageUrl = productWithPurchase.coreProduct.imageUrl)
                ProductInfo(productWithPurchase = productWithPurchase, productEmphasis = emphasis)
                // oldPrice is null when the product has no latest purchase details.
                PriceText(
                    price = productWithPurchase.coreProduct.basePrice,
                    oldPrice = productWithPurchase.latestPurchaseDetails?.price,
                    currency = currency
                )
            }
        }
    }
}
