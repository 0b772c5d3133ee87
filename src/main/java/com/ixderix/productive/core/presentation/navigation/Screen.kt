/*
 * Lists the screens as a sealed set of serializable routes: screens without arguments are
 * singleton objects, and screens that need input carry it as constructor fields.
 */
package com.ixderix.productive.core.presentation.navigation

import kotlinx.serialization.Serializable

sealed interface Screen {
    @Serializable
    data object Splash : Screen

    @Serializable
    data object Intro : Screen

    @Serializable
    data object SignIn : Screen

    @Serializable
    data object Home : Screen

    @Serializable
    data class ProductDetails(val productId: String) : Screen

    /**
     * Takes a list of product IDs, unlike ProductDetails, which takes a single ID.
     */
    @Serializable
    data class Purchase(val productsIds: List<String>) : Screen

    @Serializable
    data object Products : Screen

    @Serializable
    data object AddProduct : Screen

    @Serializable
    data object Settings : Screen
}
