package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Stores the deletion text and deletion icon content once each. Each entry has its own fixed group
 * key.
 */
object ComposableSingletonsProductDisplayKt {
  internal val lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-21956721, false, ComposableSingletonsProductDisplayKt1) as Function2<Composer, Int, Unit>

  /**
   * This key must differ from lambda_1's key so the two groups stay distinct.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-639926638, false, ComposableSingletonsProductDisplayKt2) as Function2<Composer, Int, Unit>
}
