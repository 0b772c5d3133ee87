package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.runtime.Composer
import com.ixderix.productive.view_products.presentation.ui.selection.SelectionType
import com.ixderix.productive.view_products.presentation.ui.selection.TextComposable

/**
 * Shared content that draws the text label for SelectionType.DELETION.
 */
internal object ComposableSingletonsProductDisplayKt1 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Emits content unless the changed bits show it is unchanged and the composer can skip. In
    // that case it jumps to the group end.
    if ((changed and 0xb) != 2 || !composer.skipping) {
      TextComposable(SelectionType.DELETION)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
