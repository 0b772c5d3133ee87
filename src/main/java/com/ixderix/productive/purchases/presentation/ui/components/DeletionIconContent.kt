package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import com.ixderix.productive.view_products.presentation.ui.selection.IconComposable
import com.ixderix.productive.view_products.presentation.ui.selection.SelectionType

/**
 * Shared content that draws the icon for SelectionType.DELETION, following the same skip rule as
 * the text variant.
 */
internal object DeletionIconContent : Function2<Composer, Int, Unit> {
  // The Compose compiler lets only composable code call composables, so the call sits in a
  // @Composable lambda; created outside composition, it is compiled into a ComposableLambda, which
  // invoke runs with its own composer and changed bits.
  private val content: @Composable () -> Unit = { SelectionType.DELETION.IconComposable() }

  /**
   * The test matches the text variant. For example, changed 0x2 with a skipping composer skips,
   * while 0xa masks to 0xa and composes.
   */
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) != 2 || !composer.skipping) {
      (content as ComposableLambda).invoke(composer, changed)
    } else {
      // This keeps the earlier icon. Leaving out the call would leave the composer inside this
      // group.
      composer.skipToGroupEnd()
    }
  }
}
