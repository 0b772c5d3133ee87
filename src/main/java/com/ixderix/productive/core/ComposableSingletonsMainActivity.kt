/*
 * Holds a shared snackbar composable that renders SnackbarData with 8dp rounded corners, an
 * off-white container from the app palette and the theme's onBackground content color.
 */
package com.ixderix.productive.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.ixderix.productive.core.presentation.theme.LocalColorPalette

internal object ComposableSingletonsMainActivity {
  /**
   * Being a var, this lambda can be reassigned by other code in the module.
   */
  internal var snackbar: @Composable (SnackbarData) -> Unit = @Composable { data ->
    val colorPalette = LocalColorPalette.current
    Snackbar(
      snackbarData = data,
      shape = RoundedCornerShape(8.dp),
      containerColor = colorPalette.offWhite,
      contentColor = MaterialTheme.colorScheme.onBackground
    )
  }
}
