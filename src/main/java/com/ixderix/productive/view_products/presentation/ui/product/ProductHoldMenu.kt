/*
 * Shows a dropdown menu of SelectionType entries, limited to those flagged general when
 * onlyGeneral is true. Choosing an item reports its type through onSelected and then calls
 * onDismiss, so the choice is handled before the menu is asked to close. Inset dividers separate
 * the items.
 */
package com.ixderix.productive.view_products.presentation.ui.product

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding
import com.ixderix.productive.view_products.presentation.ui.selection.IconComposable
import com.ixderix.productive.view_products.presentation.ui.selection.SelectionType
import com.ixderix.productive.view_products.presentation.ui.selection.TextComposable

@Composable
fun ProductHoldMenu(
    expanded: Boolean,
    onlyGeneral: Boolean,
    onSelected: (SelectionType) -> Unit,
    onDismiss: () -> Unit
) {
    val offWhite = LocalColorPalette.current.offWhite

    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(16.dp),
        containerColor = offWhite
    ) {
        // The index is each entry's position in the full entries list, so it also counts entries
        // that the filter below skips.
        SelectionType.entries.forEachIndexed { index, type ->
            if (!onlyGeneral || type.general) {
                // Remembered per entry, this builds a new callback only when onSelected, type or
                // onDismiss change, so DropdownMenuItem keeps a stable onClick across
                // recompositions.
                val onClick = remember(onSelected, type, onDismiss) {
                    {
                        onSelected(type)
                        onDismiss()
                    }
                }
                DropdownMenuItem(
                    text = { type.TextComposable() },
                    onClick = onClick,
                    leadingIcon = { type.IconComposable() }
                )

                // A divider follows each shown item except the one at the final position of
                // SelectionType.entries.
                if (index != SelectionType.entries.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            start = LocalPadding.current.mediumPadding,
                            end = LocalPadding.current.mediumPadding,
                        ),
                        thickness = 1.dp
                    )
                }
            }
        }
    }
}
