/*
 * Stores the log-out label as one composable lambda with a RowScope receiver, so it fits a
 * button's content slot.
 */
package com.ixderix.productive.settings.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ixderix.productive.R

// Content of the log-out text button.
public object ComposableSingletonsUserSettings {
    /**
     * stringResource resolves the text during composition.
     */
    internal val logOutText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.log_out))
    }
}
