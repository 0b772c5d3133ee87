package com.ixderix.productive.core.presentation.snackbar

/**
 * An error that carries the DataMessage the snackbar shows for it.
 */
class DataMessageException(message: DataMessage) : Exception(message.name) {
    /**
     * The exception's message is the enum name, not the translated text.
     */
    val dataMessage: DataMessage = message
}
