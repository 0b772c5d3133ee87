/*
 * Holds one bottom bar entry: label, icon and target screen.
 */
package com.ixderix.productive.core.presentation.navigation

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavigationItem(
    val label: String,
    val icon: ImageVector,
    val screen: Screen,
)
