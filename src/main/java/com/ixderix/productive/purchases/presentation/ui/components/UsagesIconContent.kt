package com.ixderix.productive.purchases.presentation.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixderix.productive.R

/**
 * Shared 16dp icon drawn from the app's usages drawable. It has no content description.
 */
internal object UsagesIconContent : Function2<Composer, Int, Unit> {
  // The Compose compiler lets only composable code call composables, so the call sits in a
  // @Composable lambda; created outside composition, it is compiled into a ComposableLambda, which
  // invoke runs with its own composer and changed bits.
  private val content: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.usages),
      modifier = Modifier.size(16.dp),
      contentDescription = null
    )
  }

  /**
   * For example, changed 0xe masks to 0xa under 0xb, so the icon composes even while the composer
   * is skipping.
   */
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) != 2 || !composer.skipping) {
      (content as ComposableLambda).invoke(composer, changed)
    } else {
      // Reached only while skipping; the drawable is not resolved again, and the previous icon
      // stays.
      composer.skipToGroupEnd()
    }
  }
}
