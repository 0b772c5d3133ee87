/*
 * Draws one product as a square tile whose background animates between two colours according to
 * the caller-owned `selected` flag. A tap only forwards to `onSelect`. A long press opens a local
 * dropdown and plays a predefined click vibration. Picking the dropdown's single entry closes the
 * menu and then calls `onRemove`, so the caller decides both selection and removal.
 */
package com.ixderix.productive.purchases.presentation.ui.components

import android.content.Context
import android.os.VibrationEffect
import android.os.VibratorManager
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.view_products.presentation.ui.product.ProductImage

/**
 * The opt-in is needed because `combinedClickable`, which provides long-press handling, is marked
 * experimental in Compose Foundation.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductDisplay(
    coreProduct: CoreProduct,
    selected: Boolean = false,
    onSelect: () -> Unit,
    onRemove: () -> Unit,
) {
    val context = LocalContext.current
    // The device's default vibrator is looked up through `VibratorManager` on every recomposition
    // and is only used for long-press feedback.
    val vibrator = (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    // Menu visibility is held locally and survives recomposition; it starts hidden, a long press
    // opens it, and a dismiss or a remove closes it.
    var showMenu by remember {
        mutableStateOf(false)
    }
    // The tile never changes `selected` itself, so the colour only animates when the caller passes
    // a new value.
    val backgroundColor by animateColorAsState(
        targetValue = if (selected) MaterialTheme.colorScheme.secondaryContainer
        else LocalColorPalette.current.offWhite,
        label = ""
    )

    // The dropdown is a child of this box, so `TopEnd` alignment anchors it near the tile's
    // top-end corner.
    Box(
        contentAlignment = Alignment.TopEnd
    ) {
        // Padding comes after `size`, so the visible card is 128dp minus twice `mediumPadding` in
        // each direction.
        Card(
            modifier = Modifier
                .size(128.dp)
                .padding(LocalPadding.current.mediumPadding)
                .combinedClickable(
                    onLongClick = {
                        showMenu = true
                        vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
                    },
                    onClick = { onSelect() }
                ),
            colors = CardDefaults.cardColors(
                containerColor = backgroundColor
            )
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The 86dp image is centred in the space left inside the card.
                ProductImage(imageUrl = coreProduct.imageUrl, size = 86.dp)
            }
        }

        DropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
            shape = RoundedCornerShape(16.dp),
            containerColor = LocalColorPalette.current.offWhite
        ) {
            DropdownMenuItem(
                text = { Text("Remove from list", fontSize = 14.sp) },
                onClick = {
                    showMenu = false
                    onRemove()
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Remove from list"
                    )
                }
            )
        }
    }
}
