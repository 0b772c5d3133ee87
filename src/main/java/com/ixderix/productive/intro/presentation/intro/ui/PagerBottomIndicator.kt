/*
 * Draws one circular dot per page in a row inside an off-white card, filling the dot at
 * currentPage with the primary color. Tapping a dot reports its index through onChange, and the
 * highlight moves only when the caller passes that index back as currentPage.
 */
package com.ixderix.productive.intro.presentation.intro.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixderix.productive.core.presentation.theme.LocalColorPalette
import com.ixderix.productive.core.presentation.theme.LocalPadding

@Composable
fun PagerBottomIndicator(
    currentPage: Int,
    numPages: Int,
    onChange: (Int) -> Unit
) {
    Card(
        modifier = Modifier
            .padding(LocalPadding.current.smallPadding),
        colors = CardDefaults.cardColors(containerColor = LocalColorPalette.current.offWhite)
    ) {
        Row(
            modifier = Modifier.padding(LocalPadding.current.mediumPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding)
        ) {
            // If numPages is zero or less, no dots are drawn, and if currentPage is outside 0
            // until numPages, no dot is filled.
            repeat(numPages) { iteration ->
                val color = animateColorAsState(
                    targetValue = if (currentPage == iteration) MaterialTheme.colorScheme.primary else Color.Transparent,
                    label = ""
                ).value
                // The border is always primary, so unselected dots still show as rings.
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .background(color, CircleShape)
                        .border(2.dp, MaterialTheme.colorScheme.primary, CircleShape)
                        .clickable { onChange(iteration) }
                )
            }
        }
    }
}
