/*
 * Declares removing an automatic action, reporting only success or failure through Response<Unit>.
 */
package com.ixderix.productive.auto_actions.domain.usecase

import com.ixderix.productive.auto_actions.data.model.AutomaticAction
import com.ixderix.productive.core.util.Response

interface RemoveAutoActionUseCase {
    suspend operator fun invoke(automaticAction: AutomaticAction): Response<Unit>
}
