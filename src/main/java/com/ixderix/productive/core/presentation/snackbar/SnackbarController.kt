package com.ixderix.productive.core.presentation.snackbar

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One app-wide channel of snackbar events; MainActivity collects it.
 */
object SnackbarController {
    /**
     * A rendezvous channel: sendEvent suspends until a collector takes the event, and each event
     * reaches only one collector.
     */
    private val _events = Channel<SnackbarEvent>()
    val events = _events.receiveAsFlow()

    suspend fun sendEvent(event: SnackbarEvent) {
        _events.send(event)
    }
}
