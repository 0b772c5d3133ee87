/*
 * Builds the app's single Compose navigation graph, which starts at the splash destination and
 * passes each screen the user state collected from UserViewModel. Screen callbacks either become
 * UserEvents sent through the view model or become navigations on the shared NavHostController.
 * Routes are type-safe Screen values, and destinations that take arguments decode them from their
 * back stack entry. fromRoute maps a back stack entry back to a Screen by its class name, and
 * findActivity unwraps a Context to the Activity that sign-in events carry.
 */
package com.ixderix.productive.core.presentation.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.ixderix.productive.add_product.presentation.ui.AddProductScreen
import com.ixderix.productive.auth.presentation.SignInScreen
import com.ixderix.productive.auth.presentation.viewmodel.UserEvent
import com.ixderix.productive.auth.presentation.viewmodel.UserViewModel
import com.ixderix.productive.dashboard.presentation.HomeScreen
import com.ixderix.productive.intro.presentation.intro.IntroScreen
import com.ixderix.productive.intro.presentation.onboarding.OnboardingLayout
import com.ixderix.productive.intro.presentation.onboarding.OnboardingViewModel
import com.ixderix.productive.premium.data.model.BillingState
import com.ixderix.productive.product_details.presentation.ProductDetailsScreen
import com.ixderix.productive.purchases.presentation.ui.PurchaseScreen
import com.ixderix.productive.settings.presentation.SettingsScreen
import com.ixderix.productive.view_products.presentation.ProductsScreen

@Composable
fun AppNavigation(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    userViewModel: UserViewModel,
    billingState: BillingState,
    onboardingViewModel: OnboardingViewModel,
    onPurchase: () -> Unit
) {

    // Only the splash's onFinished callback sets this flag to true, so the onboarding overlay
    // below cannot appear while the splash is still showing.
    var didSplashFinish by remember { mutableStateOf(false) }

    // Every destination reads from this one collected state, so a change in user state recomposes
    // whichever screen is showing.
    val state by userViewModel.state.collectAsState()
    val context = LocalContext.current
    // A bound function reference lets screens send UserEvents without being handed the view model
    // itself.
    val onEvent = userViewModel::onEvent

    // OnboardingLayout is composed alongside the NavHost rather than as a destination, and only
    // when all three conditions hold. The == true comparison treats any value other than true as
    // not logged in.
    if (didSplashFinish && state.hasIntroPlayed && state.isLoggedIn == true) {
        OnboardingLayout(
            navController = navController,
            onboardingViewModel = onboardingViewModel
        )
    }

    // Every destination fades in and out over 700 ms, starting from or ending at full
    // transparency.
    NavHost(
        navController = navController,
        startDestination = Screen.Splash,
        modifier = modifier,
        enterTransition = { fadeIn(animationSpec = tween(700), initialAlpha = 0f) },
        exitTransition = { fadeOut(animationSpec = tween(700), targetAlpha = 0f) },
    ) {

        // The splash gets the controller and the current state, so any navigation onward from it
        // happens inside SplashScreen.
        composable<Screen.Splash> {
            SplashScreen(
                navController = navController,
                state = state,
                onFinished = { didSplashFinish = true }
            )
        }

        // findActivity runs when sign-in is triggered, not during composition, and throws if the
        // composition's context does not wrap an Activity.
        composable<Screen.SignIn> {
            SignInScreen(
                onSignIn = {
                    onEvent(
                        UserEvent.SignIn(
                            activityContext = context.findActivity(),
                            onFinished = {
                                navController.navigate(Screen.Home) {
                                    // Removing SignIn inclusively means Back from Home cannot
                                    // return to the sign-in screen.
                                    popUpTo(Screen.SignIn) {
                                        inclusive = true
                                    }
                                }
                            }
                        )
                    )
                }
            )
        }

        composable<Screen.Intro> {
            // FinishedIntro is sent before SignIn, so the intro is recorded as played even if
            // sign-in does not finish.
            IntroScreen(
                onFinishClicked = {
                    onEvent(UserEvent.FinishedIntro)
                    onEvent(
                        UserEvent.SignIn(
                            activityContext = context.findActivity(),
                            onFinished = {
                                navController.navigate(Screen.Home) {
                                    // This pops Intro the same way SignIn is popped above, leaving
                                    // Home with nothing behind it from the first-run flow.
                                    popUpTo(Screen.Intro) {
                                        inclusive = true
                                    }
                                }
                            }
                        )
                    )
                }
            )
        }

        composable<Screen.Home> {
            // Auto actions are shown only when userInfo is present and premium is exactly true.
            // hiltViewModel() here is scoped to this back stack entry.
            HomeScreen(
                showAutoActions = state.userInfo?.premium == true,
                currency = state.userCurrency,
                billingState = billingState,
                onPremiumPurchase = onPurchase,
                onUpdatePremiumPurchased = { userViewModel.updatePremiumPurchased() },
                dashboardViewModel = hiltViewModel()
            )
        }

        composable<Screen.AddProduct> {
            AddProductScreen(
                currency = state.userCurrency,
                onFinished = { navController.navigateUp() },
                onFinishedNewPurchase = { newProductId ->
                    navController.navigate(Screen.Purchase(listOf(newProductId))) {
                        // AddProduct is replaced by Purchase, so navigateUp from Purchase goes to
                        // whatever was below AddProduct. The new product's id is wrapped in a
                        // one-element list.
                        popUpTo(Screen.AddProduct) { inclusive = true }
                    }
                }
            )
        }

        composable<Screen.Products> {
            // Multi-selection, which leads to onNewPurchase with several ids, is offered only to
            // premium users.
            ProductsScreen(
                currency = state.userCurrency,
                onProductClicked = { productId ->
                    navController.navigate(
                        Screen.ProductDetails(
                            productId = productId
                        )
                    )
                },
                onNewPurchase = { productsIds ->
                    navController.navigate(Screen.Purchase(productsIds))
                },
                showSelection = state.userInfo?.premium == true
            )
        }

        // toRoute rebuilds the Purchase object, including its productsIds list, from this entry's
        // arguments.
        composable<Screen.Purchase> { backStackEntry ->
            val purchase = backStackEntry.toRoute<Screen.Purchase>()
            PurchaseScreen(
                productIds = purchase.productsIds,
                onFinished = { navController.navigateUp() },
                currency = state.userCurrency
            )
        }

        composable<Screen.ProductDetails> { backStackEntry ->
            val product = backStackEntry.toRoute<Screen.ProductDetails>()
            // Purchase is pushed on top of the details without popping anything, so finishing the
            // purchase with navigateUp returns to this product.
            ProductDetailsScreen(
                productId = product.productId,
                currency = state.userCurrency,
                onFinished = { navController.navigateUp() },
                onNewPurchase = {
                    navController.navigate(Screen.Purchase(listOf(product.productId)))
                }
            )
        }

        composable<Screen.Settings> {
            // Settings receives the full state and the event sink, so any user change made there
            // flows back through UserViewModel.
            SettingsScreen(
                state = state,
                onEvent = onEvent,
                onFinished = {
                    navController.navigate(Screen.SignIn) {
                        // The whole back stack is popped, so Back on SignIn cannot return a
                        // logged-out user to the app's screens.
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                }
            )
        }

    }
}

/**
 * A null entry, a null destination or a null route falls back to Home.
 */
fun NavBackStackEntry?.fromRoute(): Screen {
    val routeString = this?.destination?.route ?: return Screen.Home

    // Type-safe routes carry the serializable class's qualified name plus arguments. Dropping
    // everything after "?" and "/" and keeping the part after the last dot leaves the bare class
    // name. For example, "com.ixderix...Screen.Purchase?productsIds=a" becomes "Purchase".
    return when (routeString.substringBefore("?").substringBefore("/").substringAfterLast(".")) {
        Screen.Home::class.simpleName -> Screen.Home
        Screen.SignIn::class.simpleName -> Screen.SignIn
        Screen.Splash::class.simpleName -> Screen.Splash
        Screen.Intro::class.simpleName -> Screen.Intro
        Screen.AddProduct::class.simpleName -> Screen.AddProduct
        Screen.Products::class.simpleName -> Screen.Products
        Screen.Settings::class.simpleName -> Screen.Settings
        // Purchase and ProductDetails are matched by class only, so they come back with empty
        // arguments. Callers can compare the type but get no real product ids from the result.
        Screen.Purchase::class.simpleName -> Screen.Purchase(emptyList())
        Screen.ProductDetails::class.simpleName -> Screen.ProductDetails("")
        else -> Screen.Home
    }
}

/**
 * Walks down the chain of ContextWrapper.baseContext values until it reaches an Activity.
 */
fun Context.findActivity(): Activity {
    var currentContext = this
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) {
            return currentContext
        }
        currentContext = currentContext.baseContext
    }
    // This is reached when the chain ends at a context that is not a ContextWrapper, with no
    // Activity found along the way.
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}
