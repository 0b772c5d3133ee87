package com.ixderix.productive.core.presentation.snackbar

/**
 * What the snackbar shows: a message and text appended to it. An exception that is not a
 * DataMessageException shows the general error followed by its own message.
 */
data class SnackbarEvent(
    val message: DataMessage,
    val additionalInfo: String? = null
) {
    /**
     * Example: an exception with message "timeout" becomes ERROR with ": timeout". A null message
     * adds no text.
     */
    constructor(message: Exception) : this(
        message = (message as? DataMessageException)?.dataMessage ?: DataMessage.ERROR,
        additionalInfo = if (message is DataMessageException) null else message.message?.let { ": $it" }
    )
}
