/*
 * Contract for deleting products by id that returns a Response carrying a message; operator invoke
 * lets callers call it directly.
 */
package com.ixderix.productive.intro.domain.usecase

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response

interface RemoveDemoProductsUseCase {
    suspend operator fun invoke(ids: List<String>): Response<DataMessage>
}
