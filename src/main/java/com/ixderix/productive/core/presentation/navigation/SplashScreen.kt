/*
 * Shows a two-step brand animation and then leaves the splash screen once login status is known. A
 * single float animates from 0 to 1500 over 2000 ms and acts as a timeline: the logo fades in past
 * 500 and the brand name expands in past 1000. A separate effect waits at least 2000 ms and until
 * isLoggedIn is non-null. It then calls onFinished, picks a destination from the login and intro
 * flags, and navigates there, removing the splash entry.
 */
package com.ixderix.productive.core.presentation.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.ixderix.productive.R
import com.ixderix.productive.auth.presentation.viewmodel.UserState
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(
    navController: NavHostController,
    state: UserState,
    onFinished: () -> Unit
) {
    // Starts false so the first frame renders progress at 0; the effect below flips it once, which
    // starts the 0 to 1500 animation instead of jumping straight to the target.
    var isVisible by remember { mutableStateOf(false) }

    val progress by animateFloatAsState(
        targetValue = if (isVisible) 1500f else 0f,
        animationSpec = tween(durationMillis = 2000), label = ""
    )

    LaunchedEffect(Unit) {
        isVisible = true
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo enters about a third of the way through the timeline, when progress crosses
        // 500.
        AnimatedVisibility(
            visible = progress > 500f,
            enter = fadeIn(animationSpec = tween(500))
        ) {
            Icon(
                painter = painterResource(R.drawable.brand),
                modifier = Modifier.size(64.dp),
                contentDescription = "Brand",
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }

        // The brand name enters when progress crosses 1000, after the logo, and widens over 500
        // ms.
        AnimatedVisibility(
            visible = progress > 1000f,
            enter = expandHorizontally(animationSpec = tween(500))
        ) {
            Icon(
                painter = painterResource(R.drawable.brand_text),
                modifier = Modifier
                    .width(256.dp),
                contentDescription = "Brand Name",
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    }

    // Keyed on isLoggedIn, so any change to that value cancels and restarts this effect, including
    // its 2000 ms delay.
    LaunchedEffect(state.isLoggedIn) {
        delay(2000)
        while(state.isLoggedIn == null) { delay(100) }

        onFinished()

        // If logged in and the intro has played, go to Home; if logged out and the intro has not
        // played, go to Intro. Every other combination goes to SignIn, for example logged in but
        // intro not played.
        val navigateTo = when {
            state.isLoggedIn == true && state.hasIntroPlayed -> Screen.Home
            state.isLoggedIn == false && !state.hasIntroPlayed -> Screen.Intro
            else -> Screen.SignIn
        }

        // Popping up to Splash inclusively removes the splash from the back stack, so pressing
        // back from the destination cannot return here.
        navController.navigate(navigateTo) {
            popUpTo(Screen.Splash) { inclusive = true }
        }
    }
}
