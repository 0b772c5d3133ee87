/*
 * Shows the add-product floating button and gates navigation on the user's plan. Premium users go
 * straight to the add-product screen. Other users send a check event, and its callback receives a
 * length value that decides between navigating and opening a limit dialog. The dialog's visibility
 * is kept in remembered local state, so it survives recomposition but resets when this composable
 * leaves the composition.
 */
package com.ixderix.productive.core.presentation.fab

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.ixderix.productive.R
import com.ixderix.productive.auth.presentation.viewmodel.UserEvent
import com.ixderix.productive.auth.presentation.viewmodel.UserState
import com.ixderix.productive.core.presentation.navigation.Screen

@Composable
fun AppFab(
  navController: NavHostController,
  state: UserState,
  onEvent: (UserEvent) -> Unit
) {
  var showPremiumDialog by remember { mutableStateOf(false) }

  FloatingActionButton(
    onClick = {
      val userInfo = state.userInfo
      if (userInfo?.premium == true) {
        navController.navigate(Screen.AddProduct)
      } else {
        // Both a null userInfo and a false premium flag reach this branch. Navigation happens only
        // when the event's callback runs.
        onEvent(
          UserEvent.CheckAddingProduct { len ->
            if (len <= 4) {
              // Navigation proceeds while len is at most 4. For example, 4 opens the screen, while
              // 5 shows the dialog.
              navController.navigate(Screen.AddProduct)
            } else {
              showPremiumDialog = true
            }
          }
        )
      }
    },
    containerColor = MaterialTheme.colorScheme.secondaryContainer,
    contentColor = MaterialTheme.colorScheme.primary,
  ) {
    Icon(imageVector = Icons.Outlined.Add, contentDescription = null)
  }

  if (showPremiumDialog) {
    // Dismissing and confirming both only clear the flag, and no navigation follows.
    AlertDialog(
      onDismissRequest = { showPremiumDialog = false },
      confirmButton = {
        FilledTonalButton(onClick = { showPremiumDialog = false }) {
          Text(text = stringResource(R.string.okay_alert))
        }
      },
      title = {
        Text(text = stringResource(R.string.maximum_products_reached))
      },
      text = {
        Text(text = stringResource(R.string.using_free_version_you_can_only_add_up_to_5_unique_products))
      }
    )
  }
}
