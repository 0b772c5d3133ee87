/*
 * Composable intro page that shows an image at once and then reveals a title, body text and
 * content supplied by the caller, in that order. One float animation runs from 0 to 1500 after the
 * first composition. Each element fades in as the value passes its own threshold, so the
 * staggering comes from one animated value instead of separate timers.
 */
package com.ixderix.productive.intro.presentation.intro.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixderix.productive.core.presentation.theme.LocalPadding

@Composable
fun IntroScreenItem(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    title: String,
    text: String,
    content: @Composable () -> Unit
) {

    // Starts false, so the first frame has the float at 0; setting it to true once starts the
    // animation.
    var isVisible by remember { mutableStateOf(false) }
    // Uses the default animation spec. The thresholds 500, 1000 and 1500 split the range into
    // three steps; for example, the title appears once the value passes 500.
    val visible by animateFloatAsState(
        targetValue = if (!isVisible) { 0f } else { 1500f },
        label = ""
    )

    // Keyed on Unit, so it runs once when the item enters composition and not on each
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        isVisible = true
    }

    // animateContentSize smooths the height change as each hidden child appears.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(LocalPadding.current.mediumPadding)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(
            LocalPadding.current.largePadding
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.size(200.dp)
        )
        AnimatedVisibility(
            visible = visible > 500f,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
        }
        AnimatedVisibility(
            visible = visible > 1000f,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Text(
                text = text,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // Because this checks for equality with 1500, the content shows only once the animation
        // settles exactly on its target.
        AnimatedVisibility(
            visible = visible == 1500f,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            content()
        }
    }
}
