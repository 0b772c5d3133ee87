/*
 * Shows the dashboard's automatic actions in a modal bottom sheet, one card per action, each
 * describing its schedule, usage amount, target products and last run. AutoActionsSheet reads the
 * list from DashboardState and renders an AutoActionItem for each entry. User input goes back only
 * through onEvent: dismissing sends ToggleAutoActionsSheet, and each card's delete button sends
 * RemoveAutoAction for that card's action. Neither composable keeps state of its own, so what
 * appears depends entirely on the state passed in on the next recomposition.
 */
package com.ixderix.productive.dashboard.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.ixderix.productive.R
import com.ixderix.productive.auto_actions.data.model.TimePeriod
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.core.util.DateUtils
import com.ixderix.productive.dashboard.data.model.AutoActionWithProducts
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardEvent
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoActionsSheet(
    state: DashboardState,
    onEvent: (DashboardEvent) -> Unit
) {
    // Dismissal does not close the sheet here; it emits a toggle event, so visibility stays under
    // the control of whoever owns DashboardState.
    ModalBottomSheet(
        onDismissRequest = {
            onEvent(DashboardEvent.ToggleAutoActionsSheet)
        }
    ) {
        val padding = LocalPadding.current

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding.largePadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(padding.mediumPadding)
        ) {
            Text(stringResource(R.string.automatic_actions_caps))

            // An empty list shows a hint pointing to the products screen instead of an empty
            // LazyColumn.
            if (state.autoActions.isEmpty()) {
                Text(stringResource(R.string.add_automatic_actions_after_selecting_products_in_your_products_screen))
            } else {
                LazyColumn {
                    // Each row's delete lambda captures that row's automaticAction, so removal
                    // names the action object itself rather than a list index.
                    items(
                        items = state.autoActions
                    ) { item ->
                        AutoActionItem(
                            modifier = Modifier.animateItem(),
                            autoActionWithProducts = item,
                            onDelete = {
                                onEvent(DashboardEvent.RemoveAutoAction(item.automaticAction))
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun AutoActionItem(
    modifier: Modifier = Modifier,
    autoActionWithProducts: AutoActionWithProducts,
    onDelete: () -> Unit
) {
    // The Context is read up front because the joinToString transform below is not composable, so
    // day names are resolved through DateUtils with this Context instead of stringResource.
    val context = LocalContext.current
    // Builds one sentence from string resources and data with no separators added between every,
    // the period text and add, so those resources must carry their own spacing. For example, a
    // daily action with usagesAmount 3 on products named A and B gives every, day, add, a space,
    // num_usages formatted with 3, a space, to, a space, then "A, B".
    val text = buildAnnotatedString {
        append(stringResource(R.string.every))

        withStyle(
            SpanStyle(
                textDecoration = TextDecoration.Underline
            )
        ) {
            when (autoActionWithProducts.automaticAction.timePeriod) {
                TimePeriod.DAILY -> {
                    append(stringResource(R.string.day))
                }
                TimePeriod.WEEKLY -> {
                    // Weekly actions list their days after week_on, joined with ", ". Two entries
                    // give two day strings separated by a comma and space, and an empty list
                    // leaves only the week_on text.
                    append(stringResource(R.string.week_on) + autoActionWithProducts.automaticAction.daysOfWeek.joinToString(", ") { DateUtils.getDayString(it, context) })
                }
                TimePeriod.MONTHLY -> {
                    append(stringResource(R.string.month))
                }
            }
        }

        append(stringResource(R.string.add))
        append(" ")

        withStyle(
            SpanStyle(
                textDecoration = TextDecoration.Underline
            )
        ) {
            // num_usages is a format resource that takes usagesAmount as its argument.
            append(stringResource(R.string.num_usages, autoActionWithProducts.automaticAction.usagesAmount))
        }

        append(" ")
        append(stringResource(R.string.to))
        append(" ")

        withStyle(
            SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                textDecoration = TextDecoration.Underline
            )
        ) {
            // Product names are joined with ", ", so an empty product list leaves this
            // primary-coloured span empty.
            append(autoActionWithProducts.products.joinToString(", ") { it.name })
        }
    }
    val padding = LocalPadding.current

    // The caller's modifier goes on the Card, so animateItem from the sheet moves the whole card.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(padding.mediumPadding),
        colors = CardDefaults.cardColors(containerColor = LocalColorPalette.current.offWhite)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding.mediumPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(padding.smallPadding)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                Icon(
                    painter = painterResource(R.drawable.auto_action),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = MaterialTheme.colorScheme.primary
                )

                // weight(1f) gives the sentence whatever width the two icons leave, so long text
                // wraps between them instead of pushing the delete button off the row.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge
                )

                // Pressing delete calls onDelete straight away, with no confirmation step in this
                // composable.
                IconButton(
                    onClick = onDelete,
                    content = {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = null
                        )
                    }
                )
            }

            // A null lastTimeActioned shows not_initialized_yet; otherwise the timestamp is
            // formatted by DateUtils. Either result fills the last_time_actioned format string.
            val lastTime = autoActionWithProducts.automaticAction.lastTimeActioned?.let { DateUtils.longToDateTimeFormat(it) } ?: stringResource(R.string.not_initialized_yet)
            Text(
                text = stringResource(R.string.last_time_actioned, lastTime),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
