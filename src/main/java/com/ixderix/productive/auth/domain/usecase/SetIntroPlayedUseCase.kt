/*
 * Invokable use case that stores the intro-played flag; its Response carries no data.
 */
package com.ixderix.productive.auth.domain.usecase

import com.ixderix.productive.core.util.Response

interface SetIntroPlayedUseCase {
    suspend operator fun invoke(wasIntroPlayed: Boolean): Response<Unit>
}
