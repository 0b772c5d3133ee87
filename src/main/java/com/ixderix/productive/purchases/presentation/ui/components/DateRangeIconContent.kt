package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared 16dp DateRange icon. Its content description is null, so accessibility services treat it
 * as decoration.
 */
internal object DateRangeIconContent : Function2<Composer, Int, Unit> {
  // The Compose compiler lets only composable code call composables, so the call sits in a
  // @Composable lambda; created outside composition, it is compiled into a ComposableLambda, which
  // invoke runs with its own composer and changed bits.
  private val content: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Outlined.DateRange,
      modifier = Modifier.size(16.dp),
      contentDescription = null
    )
  }

  /**
   * For example, changed 0x6 masks to 2 under 0xb and skips while skipping; 0x3 masks to 3 and
   * composes the icon.
   */
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) != 2 || !composer.skipping) {
      (content as ComposableLambda).invoke(composer, changed)
    } else {
      // Required on the skip path: it moves the composer past this group and keeps the icon
      // already emitted.
      composer.skipToGroupEnd()
    }
  }
}
