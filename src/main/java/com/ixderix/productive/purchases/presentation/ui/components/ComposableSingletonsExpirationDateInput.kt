package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the set-date row content once, wrapped as a composable lambda, so every use refers to the
 * same instance.
 */
object ComposableSingletonsExpirationDateInput {
  /**
   * The integer passed here is this lambda's group key. It must stay the same across
   * recompositions.
   */
  internal val setDateText: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-1893126198, false,
      SetDateTextContent).uncheckedCast()

  /**
   * Kotlin checks an `as` to a function type by the arity it finds first, and a ComposableLambda
   * reports 2, so `as Function3` would throw; this generic cast is a plain checkcast, which the
   * ComposableLambda (a Function3 too) passes.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T> Any.uncheckedCast(): T = this as T
}
