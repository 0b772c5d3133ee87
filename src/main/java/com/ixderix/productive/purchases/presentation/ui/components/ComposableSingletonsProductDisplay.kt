package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Stores the deletion text and deletion icon content once each. Each entry has its own fixed group
 * key.
 */
object ComposableSingletonsProductDisplay {
  /**
   * The key is fixed so the group matches across recompositions. The Function2 cast passes because
   * a ComposableLambda reports arity 2.
   */
  internal val deletionText: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-21956721, false, DeletionTextContent) as Function2<Composer, Int, Unit>

  /**
   * This key must differ from deletionText's key so the two groups stay distinct.
   */
  internal val deletionIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-639926638, false, DeletionIconContent) as Function2<Composer, Int, Unit>
}
