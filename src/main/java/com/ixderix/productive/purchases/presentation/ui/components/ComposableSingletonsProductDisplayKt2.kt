package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.runtime.Composer
import com.ixderix.productive.view_products.presentation.ui.selection.IconComposable
import com.ixderix.productive.view_products.presentation.ui.selection.SelectionType

/**
 * Shared content that draws the icon for SelectionType.DELETION, following the same skip rule as
 * the text variant.
 */
internal object ComposableSingletonsProductDisplayKt2 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) != 2 || !composer.skipping) {
      IconComposable(SelectionType.DELETION)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
