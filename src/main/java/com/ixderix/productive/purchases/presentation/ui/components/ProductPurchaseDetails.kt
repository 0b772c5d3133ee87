/*
 * Builds a full-width card for one product being purchased. The card holds a product overview and
 * the inputs for editing that purchase. The price input always appears. The expiration date input
 * appears only for products that can expire, and the quantity input only for products whose
 * quantity type is not Unit. The same onEvent callback goes to every input, so all of them report
 * changes through PurchaseEvent.
 */
package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.image_processing.domain.model.QuantityType
import com.ixderix.productive.purchases.domain.model.ProductWithPurchaseNotNull
import com.ixderix.productive.purchases.presentation.viewmodel.PurchaseEvent
import kotlin.reflect.KFunction1

/**
 * onEvent is typed as KFunction1, so callers must pass a function reference; a plain lambda does
 * not match this type.
 */
@Composable
fun ProductPurchaseDetails(
    productWithPurchaseNotNull: ProductWithPurchaseNotNull,
    onEvent: KFunction1<PurchaseEvent, Unit>,
    currency: String,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPadding.current.largePadding),
        colors = CardDefaults.cardColors(
            containerColor = LocalColorPalette.current.offWhite,
        )
    ) {
        // The smallPadding value sets the gap between each overview or input stacked in this
        // column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalPadding.current.mediumPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
        ) {
            // additionalContent is an empty lambda, so the overview shows no extra content here.
            PurchaseProductOverview(
                coreProduct = productWithPurchaseNotNull.coreProduct,
                currency = currency,
                additionalContent = {}
            )
            // The price input has no condition, so every product gets one.
            NewPriceInput(productWithPurchaseNotNull, onEvent, currency)
            if (productWithPurchaseNotNull.coreProduct.canExpire) {
                ExpirationDateInput(productWithPurchaseNotNull, onEvent)
            }
            // A Unit product shows no quantity input, so its quantity cannot be edited from this
            // card.
            if (productWithPurchaseNotNull.coreProduct.quantityType != QuantityType.Unit) {
                NewQuantityInput(productWithPurchaseNotNull, onEvent)
            }
        }
    }
}
