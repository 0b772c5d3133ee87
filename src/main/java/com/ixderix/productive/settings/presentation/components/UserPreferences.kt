/*
 * Shows a settings section where the user picks a currency from a fixed list and toggles a dark
 * theme. Both controls read their current values from UserState and report changes only by calling
 * onEvent with a UserEvent. The caller must pass back the updated state for a change to appear.
 * The only local state is whether the currency dropdown is open.
 */
package com.ixderix.productive.settings.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.ixderix.productive.R
import com.ixderix.productive.auth.presentation.viewmodel.UserEvent
import com.ixderix.productive.auth.presentation.viewmodel.UserState
import com.ixderix.productive.core.presentation.general.InputWithDropdown
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.core.util.Currency

@Composable
fun UserPreferences(state: UserState, onEvent: (UserEvent) -> Unit) {
    val padding = LocalPadding.current
    // Only a symbol is sent back on selection, and the stored value is matched by symbol, so
    // symbols here should stay distinct.
    val currencies = listOf(
        Currency("$", "Dollar"),
        Currency("лв", "Lev"),
        Currency("€", "Euro"),
        Currency("Ft", "Forint"),
        Currency("₪", "Shekel"),
        Currency("¥", "Yen"),
        Currency("zł", "Zloty"),
        Currency("kr", "Krona"),
        Currency("Fr", "Franc"),
        Currency("₴", "Hryvnia"),
        Currency("£", "Pound"),
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(padding.mediumPadding),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.your_preferences),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge,
        )
        // spacedBy places largePadding between the label and the dropdown, and the weighted
        // dropdown fills the rest of the width.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(padding.largePadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // remember keeps the open flag across recompositions, and it starts closed.
            var expanded by remember {
                mutableStateOf(false)
            }
            Text(
                text = stringResource(R.string.currency),
                style = MaterialTheme.typography.labelLarge,
            )
            // Choosing the Euro entry sends SetUserCurrency("€"). When the state returns "€", find
            // matches that entry again and shows its formatted text.
            InputWithDropdown(modifier = Modifier.weight(1F),
                expanded = expanded,
                onExpandedChange = { expanded = it },
                // Falls back to the stored symbol when it is not one of the known currencies
                displayedOption = currencies.find { it.symbol == state.userCurrency }?.toString()
                    ?: state.userCurrency,
                options = currencies,
                formatting = { currency ->
                    currency.toString()
                },
                onClick = { currency ->
                    onEvent(UserEvent.SetUserCurrency(currency.symbol))
                },
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.dark_theme),
                style = MaterialTheme.typography.labelLarge,
            )
            // The weighted spacer takes all leftover width, so the switch sits at the row's end.
            Spacer(modifier = Modifier.weight(1F))
            // checked mirrors state.isDarkTheme, so the switch only flips once the handler for
            // SetDarkTheme feeds new state back.
            Switch(
                checked = state.isDarkTheme,
                onCheckedChange = {
                    onEvent(UserEvent.SetDarkTheme(it))
                },
            )
        }
    }
}
