package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The three overview icons are held once each. Every lambda has its own fixed group key, and no
 * two keys may collide.
 */
object ComposableSingletonsPurchaseProductOverviewKt {
  internal val lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-753174943, false, ComposableSingletonsPurchaseProductOverviewKt1) as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1819743055, false, ComposableSingletonsPurchaseProductOverviewKt2) as Function2<Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1604402642, false, ComposableSingletonsPurchaseProductOverviewKt3) as Function2<Composer, Int, Unit>
}
