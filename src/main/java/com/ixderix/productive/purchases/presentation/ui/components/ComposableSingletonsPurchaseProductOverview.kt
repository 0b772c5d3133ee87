/*
 * Creates three composable lambdas once, when the object is first used, each under its own fixed
 * integer key with tracking off. They are exposed as plain (Composer, Int) -> Unit functions.
 */
package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsPurchaseProductOverview {
  internal val infoIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-753174943, false, InfoIconContent) as Function2<Composer, Int, Unit>

  internal val dateRangeIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1819743055, false, DateRangeIconContent) as Function2<Composer, Int, Unit>

  internal val usagesIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1604402642, false, UsagesIconContent) as Function2<Composer, Int, Unit>
}
