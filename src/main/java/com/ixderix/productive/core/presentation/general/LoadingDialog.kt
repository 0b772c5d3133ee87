/*
 * Shows a modal dialog with a message above a spinning progress indicator while the caller waits
 * on work. Its dismiss request is ignored, so the dialog stays up until the caller stops showing
 * it. When dismissButton is true, a button that calls onDismiss gives the user a way out.
 */
package com.ixderix.productive.core.presentation.general

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixderix.productive.core.presentation.theme.LocalPadding

@Composable
fun LoadingDialog(
    text: String,
    dismissButton: Boolean = false,
    onDismiss: () -> Unit = {}
) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            if (dismissButton)
                FilledTonalButton(
                    onClick = onDismiss,
                    content = {
                        Text(text = "Вихід")
                    }
                )
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding)
            ) {
                // The message and spinner are centred and spaced by the theme's medium padding.
                Text(text = text)
                CircularProgressIndicator()
            }
        }
    )
}
