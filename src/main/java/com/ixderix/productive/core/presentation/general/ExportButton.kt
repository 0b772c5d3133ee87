/*
 * Provides a button that opens the system share chooser with the given text as plain-text content.
 */
package com.ixderix.productive.core.presentation.general

import android.content.Intent
import androidx.compose.material3.FilledTonalButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.ixderix.productive.R

@Composable
fun ExportButton(
    text: String
) {
    val context = LocalContext.current
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }

    // A null title lets the system use its default chooser heading.
    val shareIntent = Intent.createChooser(sendIntent, null)
    // PhotoOption is reused to draw the icon and label inside the button.
    FilledTonalButton(
        onClick = { context.startActivity(shareIntent) },
        content = {
            PhotoOption(
                contentText = R.string.export_to,
                icon = R.drawable.ic_export
            )
        }
    )
}
