/*
 * Draws a full-width, padded sign-in button with the Google logo beside a localized label, and
 * forwards each tap to the caller's onClick without handling sign-in itself.
 */
package com.ixderix.productive.auth.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding

@Composable
fun GoogleButton(onClick: () -> Unit) {
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPadding.current.mediumPadding),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalColorPalette.current.offWhite,
            contentColor = MaterialTheme.colorScheme.onSurface
        )
    ) {
        // Centers the logo and label vertically against each other when their heights differ.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                modifier = Modifier.padding(end = LocalPadding.current.mediumPadding),
                painter = painterResource(id = R.drawable.google),
                contentDescription = "google logo"
            )
            Text(text = stringResource(R.string.sign_in_with_google))
        }
    }
}
