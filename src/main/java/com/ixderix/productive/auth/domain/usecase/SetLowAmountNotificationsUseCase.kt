/*
 * Invokable use case that switches low-amount notifications on or off; its Response carries no
 * data.
 */
package com.ixderix.productive.auth.domain.usecase

import com.ixderix.productive.core.util.Response

interface SetLowAmountNotificationsUseCase {
    suspend operator fun invoke(enabled: Boolean): Response<Unit>
}
