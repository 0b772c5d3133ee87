package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixderix.productive.R

/**
 * Shared 16dp icon drawn from the app's usages drawable. It has no content description.
 */
internal object ComposableSingletonsPurchaseProductOverviewKt3 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) != 2 || !composer.skipping) {
      Icon(
        painter = painterResource(R.drawable.usages),
        modifier = Modifier.size(16.dp),
        contentDescription = null
      )
    } else {
      composer.skipToGroupEnd()
    }
  }
}
