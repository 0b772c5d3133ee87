package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the set-date row content once, wrapped as a composable lambda, so every use refers to the
 * same instance.
 */
object ComposableSingletonsExpirationDateInputKt {
  /**
   * The integer passed here is this lambda's group key. It must stay the same across
   * recompositions.
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-1893126198, false,
      ComposableSingletonsExpirationDateInputKt1) as Function3<RowScope, Composer, Int, Unit>
}
