/*
 * Runs a six-step guided tour as a sequence of dialogs that move the user across the app's
 * screens. The view model's state decides whether the tour shows at all and supplies the demo
 * product ids, while a remembered counter picks which dialog renders. Step 0 asks the view model
 * to insert demo products and advances only in its completion callback. After that, each confirm
 * bumps the counter before navigating, so the next dialog appears over the screen just opened.
 * Skipping at step 0 or confirming step 5 calls closeOnboarding.
 */
package com.ixderix.productive.intro.presentation.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.navigation.Screen

@Composable
fun OnboardingLayout(navController: NavHostController, onboardingViewModel: OnboardingViewModel) {

    // Recomposes on every state the view model emits.
    val state by onboardingViewModel.state.collectAsState()

    // When shouldOnboard is false nothing renders, and the counter below leaves composition, so it
    // restarts at 0 if onboarding is shown again.
    if (state.shouldOnboard) {
        val context = LocalContext.current
        // The counter uses remember, not rememberSaveable, so it survives recomposition but not
        // configuration changes.
        var index by remember { mutableIntStateOf(0) }

        when (index) {
            0 -> {
                // The callback reads strings through the context because stringResource is
                // composable-only and cannot run inside a lambda.
                OnboardingDialog(
                    title = stringResource(R.string.welcome_to_product_ive),
                    message = stringResource(R.string.let_s_get_started),
                    isInserting = state.isInsertingProducts,
                    showSkip = true,
                    affirmationCallback = {
                        val appleText = context.getString(R.string.apple)
                        val beautyProductText = context.getString(R.string.beauty_product)
                        val pillsText = context.getString(R.string.pills)

                        onboardingViewModel.addDemoProducts(
                            apple = appleText,
                            beauty = beautyProductText,
                            medicine = pillsText
                        ) {
                            // Advancing only here keeps step 0 on screen while the insert runs, so
                            // step 1 reads tempProductsIds after the insert finishes.
                            index++
                            navController.navigate(Screen.Products)
                        }
                    },
                    skipCallback = { onboardingViewModel.closeOnboarding() }
                )
            }
            // Confirming opens the purchase screen with the full list of demo product ids.
            1 -> {
                OnboardingDialog(
                    title = stringResource(R.string.products_screen),
                    message = stringResource(R.string.onboard_products),
                    isInserting = false,
                    contentAlignment = Alignment.TopCenter,
                    affirmationCallback = {
                        index++
                        navController.navigate(Screen.Purchase(state.tempProductsIds))
                    },
                    skipCallback = {}
                )
            }
            // If tempProductsIds is empty, the counter still advances but navigation is skipped,
            // so step 3's dialog appears over the purchase screen.
            2 -> {
                OnboardingDialog(
                    title = stringResource(R.string.purchases),
                    message = stringResource(R.string.onboard_purchases),
                    isInserting = false,
                    contentAlignment = Alignment.BottomCenter,
                    affirmationCallback = {
                        index++
                        state.tempProductsIds.firstOrNull()?.let {
                            // Popping before navigating makes product details replace the purchase
                            // screen on the back stack instead of stacking on top of it.
                            navController.popBackStack()
                            navController.navigate(Screen.ProductDetails(it))
                        }
                    },
                    skipCallback = {}
                )
            }
            // Uses the same pop-then-navigate pattern to move from product details to settings.
            3 -> {
                OnboardingDialog(
                    title = stringResource(R.string.product_details),
                    message = stringResource(R.string.onboard_product_details),
                    isInserting = false,
                    contentAlignment = Alignment.BottomCenter,
                    affirmationCallback = {
                        index++
                        navController.popBackStack()
                        navController.navigate(Screen.Settings)
                    },
                    skipCallback = {}
                )
            }
            // Pops the current Settings entry and opens Settings again, so the stack depth stays
            // the same while the dialog text changes.
            4 -> {
                OnboardingDialog(
                    title = stringResource(R.string.settings_notifications),
                    message = stringResource(R.string.onboard_settings),
                    isInserting = false,
                    contentAlignment = Alignment.BottomCenter,
                    affirmationCallback = {
                        index++
                        navController.popBackStack()
                        navController.navigate(Screen.Settings)
                    },
                    skipCallback = {}
                )
            }
            // Unlike earlier steps, this one does not increment the counter, since only indices 0
            // through 5 render a dialog and a higher value would show nothing.
            5 -> {
                OnboardingDialog(
                    title = stringResource(R.string.tutorial_finished),
                    message = stringResource(R.string.thank_you_for_trying_our_app),
                    isInserting = false,
                    showAffirmation = true,
                    affirmationCallback = {
                        navController.navigate(Screen.Home)
                        onboardingViewModel.closeOnboarding()
                    },
                    skipCallback = {}
                )
            }
        }
    }
}
