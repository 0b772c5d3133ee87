package com.ixderix.productive.auto_actions.domain.repository

import com.ixderix.productive.auto_actions.data.model.AutomaticAction
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response

/**
 * Add returns a DataMessage for the snackbar, while remove reports only success or
 * failure.
 */
interface AutoActionsRepository {
    suspend fun addAutoAction(automaticAction: AutomaticAction): Response<DataMessage>
    suspend fun removeAutoAction(automaticAction: AutomaticAction): Response<Unit>
}
