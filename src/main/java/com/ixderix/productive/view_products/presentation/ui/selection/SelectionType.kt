/*
 * Lists the actions that can be applied to selected products and turns each into a localized label
 * or an icon. The general flag marks the types the top bar shows even when not all options are
 * requested. Both extension functions branch with exhaustive whens, so adding an entry requires a
 * new branch in each. The label and icon functions take only styling inputs and read no other
 * state.
 */
package com.ixderix.productive.view_products.presentation.ui.selection

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixderix.productive.R

/**
 * Only PURCHASE and DELETION are general; the rest appear in SelectionTopBar only when
 * showAllOptions is set.
 */
enum class SelectionType(val general: Boolean) {
    AUTO_ACTION(general = false), PURCHASE(general = true), USAGES(general = false), EMPTY(general = false), DELETION(
        general = true
    )
}

/**
 * Resolves the receiver's string resource and appends suffix with no separator. For example,
 * DELETION with suffix " (3)" renders the delete_product text followed directly by " (3)".
 */
@Composable
fun SelectionType.TextComposable(
    modifier: Modifier = Modifier,
    suffix: String = "",
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    weight: FontWeight = FontWeight.Normal
) {
    Text(
        text = buildString {
            append(
                when (this@TextComposable) {
                    SelectionType.USAGES -> stringResource(id = R.string.add_usage_to_product)
                    SelectionType.DELETION -> stringResource(id = R.string.delete_product)
                    SelectionType.PURCHASE -> stringResource(id = R.string.add_to_new_purchase)
                    SelectionType.EMPTY -> stringResource(id = R.string.empty_product)
                    SelectionType.AUTO_ACTION -> stringResource(id = R.string.auto_action)
                }
            )
            append(suffix)
        },
        modifier = modifier,
        color = color,
        fontWeight = weight,
        style = style
    )
}

/**
 * Draws the receiver's icon tinted with color; with the default Color.Unspecified, material3 Icon
 * applies no tint.
 */
@Composable
fun SelectionType.IconComposable(
    color: Color = Color.Unspecified
) {
    // Only the drawable-resource branches receive this fixed size. The Material vector icons rely
    // on Icon's own default size.
    val modifier = Modifier.size(24.dp)

    when (this) {
        SelectionType.USAGES -> Icon(
            painter = painterResource(id = R.drawable.usages),
            contentDescription = null,
            modifier = modifier,
            tint = color
        )

        SelectionType.PURCHASE -> Icon(
            imageVector = Icons.Outlined.ShoppingCart,
            contentDescription = null,
            tint = color
        )

        SelectionType.DELETION -> Icon(
            imageVector = Icons.Outlined.Delete,
            contentDescription = null,
            tint = color
        )

        SelectionType.EMPTY -> Icon(
            painter = painterResource(id = R.drawable.empty_icon),
            contentDescription = null,
            modifier = modifier,
            tint = color
        )

        SelectionType.AUTO_ACTION -> Icon(
            painter = painterResource(id = R.drawable.auto_action),
            contentDescription = null,
            modifier = modifier,
            tint = color
        )
    }
}
