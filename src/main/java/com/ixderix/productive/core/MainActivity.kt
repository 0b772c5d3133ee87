/*
 * Builds the app's whole Compose UI: the user state from UserViewModel picks dark or light theme,
 * and a Scaffold wraps AppNavigation with a bottom bar, a FAB and a snackbar host. Events from
 * SnackbarController become localized snackbar messages, and a newer event replaces the one on
 * screen. Billing state from a BillingRepositoryImpl flows into AppNavigation, whose purchase
 * callback starts makePurchase on the activity's lifecycle scope. The bottom bar and FAB hide
 * together whenever the current route is not one of three top-level screens.
 */
package com.ixderix.productive.core

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.ixderix.productive.auth.presentation.viewmodel.UserViewModel
import com.ixderix.productive.core.presentation.fab.AppFab
import com.ixderix.productive.core.presentation.navigation.AppNavigation
import com.ixderix.productive.core.presentation.navigation.BottomAppBar
import com.ixderix.productive.core.presentation.navigation.Screen
import com.ixderix.productive.core.presentation.navigation.fromRoute
import com.ixderix.productive.core.presentation.snackbar.ObserveAsEvents
import com.ixderix.productive.core.presentation.snackbar.SnackbarController
import com.ixderix.productive.core.presentation.theme.ProductiveTheme
import com.ixderix.productive.intro.presentation.onboarding.OnboardingViewModel
import com.ixderix.productive.premium.data.repository.BillingRepositoryImpl
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Activity-scoped view models; this same UserViewModel feeds the theme and is handed to AppFab
     * (through onEvent) and AppNavigation, so all of them act on one shared state.
     */
    private val userViewModel: UserViewModel by viewModels()
    private val onboardingViewModel by viewModels<OnboardingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drawing edge to edge is why the Scaffold below applies status-bar and navigation-bar
        // padding itself.
        enableEdgeToEdge()

        setContent {
            // Every new state value recomposes the tree under it, so a change to isDarkTheme
            // re-themes the app at once.
            val state by userViewModel.state.collectAsState()

            ProductiveTheme(
                darkTheme = state.isDarkTheme,
            ) {
                val navController = rememberNavController()
                val currentNavBackStackEntry by navController.currentBackStackEntryAsState()
                val activityContext = LocalContext.current
                // Built with the activity as its argument; the same instance supplies billingState
                // to AppNavigation and runs makePurchase from the purchase callback.
                val billingRepository = BillingRepositoryImpl(this)
                val billingState by billingRepository.billingState.collectAsState()
                // True means the current screen is not top-level, which hides both the bottom bar
                // and the FAB.
                var showPop by remember { mutableStateOf(false) }

                // Bars are only shown on the top-level screens
                LaunchedEffect(currentNavBackStackEntry) {
                    // Runs again on each back stack change; on Home, Products or Settings it
                    // yields false and the bars fade in, while any other screen yields true and
                    // they fade out.
                    showPop = currentNavBackStackEntry.fromRoute() != Screen.Home &&
                        currentNavBackStackEntry.fromRoute() != Screen.Products &&
                        currentNavBackStackEntry.fromRoute() != Screen.Settings
                }

                val snackbarHostState = remember {
                    SnackbarHostState()
                }

                val scope = rememberCoroutineScope()

                ObserveAsEvents(
                    flow = SnackbarController.events,
                    snackbarHostState
                ) { event ->
                    scope.launch {
                        // showSnackbar waits while another snackbar is shown, so dismissing the
                        // current one first lets the new event appear at once instead of queueing.
                        snackbarHostState.currentSnackbarData?.dismiss()

                        // The text is the resource string plus additionalInfo, or plus one space
                        // when that is null; a resource reading "Saved" with no extra info shows
                        // "Saved ".
                        snackbarHostState.showSnackbar(
                            message = activityContext.getString(event.message.resId) +
                                (event.additionalInfo ?: " "),
                            duration = SnackbarDuration.Short
                        )
                    }
                }

                // The content padding from the Scaffold is passed to AppNavigation as a modifier,
                // so screens stay clear of the bars and the FAB.
                Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .statusBarsPadding()
                        .navigationBarsPadding(),
                    bottomBar = {
                        AnimatedVisibility(
                            visible = !showPop,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            BottomAppBar(navController)
                        }
                    },
                    snackbarHost = {
                        SnackbarHost(
                            hostState = snackbarHostState,
                            snackbar = { Snackbar(it) }
                        )
                    },
                    floatingActionButton = {
                        AnimatedVisibility(
                            visible = !showPop,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            AppFab(
                                navController,
                                state,
                                userViewModel::onEvent
                            )
                        }
                    }
                ) { padding ->
                    val modifier = Modifier.padding(padding)

                    AppNavigation(
                        navController,
                        modifier,
                        userViewModel,
                        billingState,
                        onboardingViewModel
                    ) {
                        // Launched on the activity's lifecycleScope rather than the composition's
                        // scope, so the purchase coroutine runs for as long as the activity lives.
                        lifecycleScope.launch { billingRepository.makePurchase() }
                    }
                }
            }
        }
    }
}
