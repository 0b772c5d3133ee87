/*
 * Invokable use case that reports, wrapped in a Response, whether the intro was played.
 */
package com.ixderix.productive.auth.domain.usecase

import com.ixderix.productive.core.util.Response

interface GetIntroPlayedUseCase {
    suspend operator fun invoke(): Response<Boolean>
}
