/*
 * Keeps one shared, key-identified composable lambda around EmptyContent, so every use of
 * emptyContent reuses that same instance.
 */
package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsProductPurchaseDetails {
  internal val emptyContent: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-353532099, false, EmptyContent) as Function2<Composer, Int, Unit>
}
