/*
 * Deletes a saved automatic action by passing it straight to the repository, which removes its
 * document by autoActionId and returns its Response as is.
 */
package com.ixderix.productive.auto_actions.application.usecase

import com.ixderix.productive.auto_actions.data.model.AutomaticAction
import com.ixderix.productive.auto_actions.domain.repository.AutoActionsRepository
import com.ixderix.productive.auto_actions.domain.usecase.RemoveAutoActionUseCase
import com.ixderix.productive.core.util.Response

import javax.inject.Inject

class RemoveAutoActionUseCaseImpl @Inject constructor(
    private val repo: AutoActionsRepository
) : RemoveAutoActionUseCase {

    override suspend fun invoke(
        automaticAction: AutomaticAction
    ): Response<Unit> = repo.removeAutoAction(automaticAction)

}
