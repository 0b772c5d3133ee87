/*
 * Draws a row of seven labelled radio buttons for picking weekdays, shown only while the state's
 * time period is weekly. Each button's checked look comes from the state's day set, and a click
 * only sends an event with the day and the opposite of its current selection. Any toggle therefore
 * appears only after the state holder updates and recomposes this view.
 */
package com.ixderix.productive.view_products.presentation.ui.auto_action

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.ixderix.productive.auto_actions.data.model.TimePeriod
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.core.util.DateUtils
import com.ixderix.productive.view_products.presentation.viewmodel.ProductsOnEvent
import com.ixderix.productive.view_products.presentation.viewmodel.ViewProductsState

@Composable
fun DaysOfWeekButtons(
    state: ViewProductsState,
    onEvent: (ProductsOnEvent) -> Unit
) {
    // Read here in composable scope because the day labels need a Context.
    val context = LocalContext.current
    // Switching away from weekly animates the row out but leaves the chosen days in state
    // untouched.
    AnimatedVisibility(
        visible = (state.timePeriod == TimePeriod.WEEKLY)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {

            // Day numbers 1 to 7 go unchanged to both the label lookup and the event; which
            // weekday each number means is decided by DateUtils.
            for (day in 1..7) {
                // With daysOfWeek {1, 3}, day 3 is selected and day 2 is not.
                val selected = state.daysOfWeek.contains(day)
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
                ) {
                    Text(
                        text = DateUtils.getDayString(day, context),
                        style = MaterialTheme.typography.labelSmall
                    )
                    // Clicking a selected day 3 sends SetDaysOfWeek(3, false). The button has no
                    // local toggle state of its own.
                    RadioButton(
                        selected = selected,
                        onClick = {
                            onEvent(
                                ProductsOnEvent.SetDaysOfWeek(
                                    day,
                                    !selected
                                )
                            )
                        }
                    )
                }
            }

        }
    }
}
