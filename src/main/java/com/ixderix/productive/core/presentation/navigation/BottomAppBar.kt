/*
 * Draws a full-width row of three pill buttons that switch between the app's top-level screens.
 * BottomAppBar builds the item list and reads the current back stack entry as Compose state. An
 * item counts as selected when that entry, passed through fromRoute, equals the item's screen.
 * BottomAppBarButton draws each item, animating its colour and showing the label only while
 * selected. It hands clicks back to BottomAppBar, which does the navigation.
 */
package com.ixderix.productive.core.presentation.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.ixderix.productive.R
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding

@Composable
fun BottomAppBar(navController: NavHostController) {
    // Read as state, so each navigation change recomposes the row and moves the highlight.
    val state = navController.currentBackStackEntryAsState()
    // Labels come from string resources, and the list order is the left-to-right order of the
    // buttons.
    val items = listOf(
        BottomNavigationItem(
            label = stringResource(id = R.string.home),
            icon = Icons.Outlined.Home,
            screen = Screen.Home
        ),
        BottomNavigationItem(
            label = stringResource(id = R.string.my_products),
            icon = Icons.AutoMirrored.Outlined.List,
            screen = Screen.Products,
        ),
        BottomNavigationItem(
            label = stringResource(id = R.string.settings),
            icon = Icons.Outlined.Settings,
            screen = Screen.Settings
        )
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPadding.current.mediumPadding),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        items.forEach {
            // Selection compares the screen that fromRoute gives for the current entry with each
            // item's screen.
            BottomAppBarButton(
                isSelected = state.value.fromRoute() == it.screen,
                text = it.label,
                icon = it.icon,
                onClick = {
                    navController.navigate(it.screen) {
                        // Tapping the tab already on top does not push a second copy of it.
                        launchSingleTop = true
                        restoreState = true
                        // Pops everything above the start destination before pushing, so back from
                        // any tab returns to the start screen. The popped tabs' state is saved,
                        // and restoreState brings it back when the tab is reopened.
                        popUpTo(navController.graph.startDestinationId) {
                            saveState = true
                        }
                    }
                }
            )
        }
    }
}


@Composable
private fun BottomAppBarButton(
    isSelected: Boolean,
    text: String,
    icon: ImageVector,
    onClick: () -> Unit
) {
    // The container colour fades between the two values instead of jumping when selection changes.
    val containerColor by animateColorAsState(
        if (isSelected) {
            MaterialTheme.colorScheme.secondaryContainer
        } else {
            LocalColorPalette.current.offWhite
        }, label = ""
    )
    // Unselected buttons show only an icon and get the smaller even padding; the selected one
    // keeps the default button padding around icon and label.
    val contentPadding = if (isSelected) {
        ButtonDefaults.ContentPadding
    } else {
        PaddingValues(LocalPadding.current.smallPadding)
    }

    FilledTonalButton(
        onClick = { onClick() },
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = containerColor
        ),
        contentPadding = contentPadding
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
        ) {
            // The label text beside the icon describes a selected button; the others, whose label
            // is hidden, are named by the icon's content description.
            Icon(imageVector = icon, contentDescription = if (isSelected) null else text)
            // The label expands sideways on selection and shrinks away on deselection, so the
            // selected pill widens smoothly.
            AnimatedVisibility(
                visible = isSelected,
                enter = expandHorizontally(),
                exit = shrinkHorizontally()
            ) {
                Text(
                    text = text,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}
