/*
 * Suspending contract that takes a Bitmap and returns a Bitmap.
 */
package com.ixderix.productive.add_product.domain.usecase

import android.graphics.Bitmap

internal interface ProcessImageUseCase {
    suspend fun processImage(image: Bitmap): Bitmap
}
