package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import com.ixderix.productive.R

/**
 * Row content showing the set-date label. It is held as a single shared instance, so it is not
 * re-created for each recomposition.
 */
internal object SetDateTextContent : Function3<RowScope, Composer, Int, Unit> {
  // The Compose compiler lets only composable code call composables, so the call sits in a
  // @Composable lambda; created outside composition, it is compiled into a ComposableLambda, which
  // invoke runs with its own composer and changed bits.
  private val content: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.set_date))
  }

  override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
    // Skips only when the changed bits show no new input and the composer permits skipping.
    // Otherwise the text is emitted.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      // For example, changed 0x12 masks to 0x10 and skips while skipping; 0x11 masks to 0x11 and
      // composes. On a skip, the label from the last composition stays.
      composer.skipToGroupEnd()
    } else {
      (content as ComposableLambda).invoke(rowScope, composer, changed)
    }
  }
}
