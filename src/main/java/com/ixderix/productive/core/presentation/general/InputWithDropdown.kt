/*
 * Renders a read-only text field that opens a scrollable list of options of any type, while the
 * caller owns the open or closed state through expanded and onExpandedChange. The field shows the
 * caller's displayedOption string rather than tracking a selection, so the caller must update that
 * string itself from onClick. Picking an item first closes the menu by reporting false, then hands
 * the item to onClick.
 */
package com.ixderix.productive.core.presentation.general

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> InputWithDropdown(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    displayedOption: String,
    isError: Boolean = false,
    options: List<T>,
    formatting: (T) -> String,
    onClick: (T) -> Unit
) {
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        modifier = modifier
    ) {
        // Typing is blocked by readOnly and an ignored onValueChange, so the menu is the only way
        // to change the value, and menuAnchor lets taps on the field toggle the menu.
        AppTextField(
            value = displayedOption,
            onValueChange = {},
            trailingIcon = Icons.Outlined.ArrowDropDown,
            readOnly = true,
            isError = isError,
            modifier = Modifier.menuAnchor(type = MenuAnchorType.PrimaryEditable, enabled = true)
        )
        // The fixed 200dp height with a remembered scroll state keeps long option lists
        // scrollable, and tapping outside reports false to the caller.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpandedChange(false) },
            modifier = Modifier.height(200.dp),
            scrollState = rememberScrollState()
        ) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(text = formatting(option))
                    },
                    onClick = {
                        onExpandedChange(false)
                        onClick(option)
                    }
                )
            }
        }
    }
}
