/*
 * Lays out a centred column inside an off-white card: a bold caption above a tonal button that
 * holds an icon and a label. Colours and spacings are read from the LocalColorPalette and
 * LocalPadding composition locals, so they follow whatever values the app provides. The composable
 * itself holds no state.
 */
package com.ixderix.productive.product_details.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.product_details.presentation.viewmodel.ProductOnEvent

/**
 * Card with a button that starts a new purchase of this product. It only sends
 * ProductOnEvent.MakeNewPurchase; the view model then signals the screen, which opens Purchase for
 * the product.
 */
@Composable
fun MakeNewPurchase(
    onEvent: (ProductOnEvent) -> Unit
) {
    // containerColor replaces only the card's background; the other card colours keep their
    // Material defaults.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = LocalColorPalette.current.offWhite
        )
    ) {
        // fillMaxWidth with CenterHorizontally centres the caption and the button across the full
        // card width, with large padding inside and small gaps between them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalPadding.current.largePadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
        ) {
            Text(
                text = stringResource(id = R.string.make_new_purchase_caps),
                fontWeight = FontWeight.Bold
            )
            // Every click sends the same MakeNewPurchase object, so each repeated tap sends it
            // again.
            FilledTonalButton(
                onClick = { onEvent(ProductOnEvent.MakeNewPurchase) }
            ) {
                // Small padding separates the 24 dp icon from the label, and CenterVertically
                // keeps both on one centre line.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
                ) {
                    // Decorative; the text names the action.
                    Icon(
                        painter = painterResource(id = R.drawable.purchase),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    Text(text = stringResource(id = R.string.i_want_to_purchase))
                }
            }
        }
    }
}
