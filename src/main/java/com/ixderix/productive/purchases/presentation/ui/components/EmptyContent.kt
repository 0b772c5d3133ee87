/*
 * Composable content that emits nothing at all.
 */
package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.runtime.Composer

internal object EmptyContent : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // For changed = 2, 2 and 0xb is 2, so a skipping composer jumps past the group; in every other
    // case nothing runs.
    if ((changed and 0xb) != 2 || !composer.skipping) {
    } else {
      composer.skipToGroupEnd()
    }
  }
}
