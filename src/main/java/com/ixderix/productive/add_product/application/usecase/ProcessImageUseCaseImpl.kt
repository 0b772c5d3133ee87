/*
 * Prepares a product picture by passing the bitmap to the background remover repository with a
 * fixed size argument of 400, then returns that repository's output unchanged.
 */
package com.ixderix.productive.add_product.application.usecase

import android.graphics.Bitmap
import com.ixderix.productive.add_product.domain.repository.BackgroundRemoverRepository
import com.ixderix.productive.add_product.domain.usecase.ProcessImageUseCase
import javax.inject.Inject

internal class ProcessImageUseCaseImpl @Inject constructor(
    private val backgroundRemoverRepository: BackgroundRemoverRepository,
) : ProcessImageUseCase {

    override suspend fun processImage(image: Bitmap): Bitmap {
        return backgroundRemoverRepository.removeBackground(
            image = image,
            size = 400
        )
    }
}
