/*
 * Lays out the sign-in page as a horizontally centered column holding the app-name artwork, a
 * localized welcome text and the Google button. A tap on the button only calls onSignIn, so the
 * caller performs the actual sign-in.
 */
package com.ixderix.productive.auth.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalPadding

@Composable
fun SignInScreen(
    onSignIn: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.largePadding)
    ) {
        Image(
            painter = painterResource(id = R.drawable.app_name_vector),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalPadding.current.largePadding)
        )

        Text(
            text = stringResource(R.string.welcome_to_product_ive_please_sign_in),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )

        // The screen only forwards the tap, leaving all sign-in logic to onSignIn.
        GoogleButton(onClick = { onSignIn() })
    }
}
