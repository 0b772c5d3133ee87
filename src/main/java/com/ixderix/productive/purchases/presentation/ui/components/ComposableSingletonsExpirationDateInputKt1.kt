package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.ixderix.productive.R

/**
 * Row content showing the set-date label. It is held as a single shared instance, so it is not
 * re-created for each recomposition.
 */
internal object ComposableSingletonsExpirationDateInputKt1 : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
    // Skips only when the changed bits show no new input and the composer permits skipping.
    // Otherwise the text is emitted.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      Text(
        text = stringResource(R.string.set_date)
      )
    }
  }
}
