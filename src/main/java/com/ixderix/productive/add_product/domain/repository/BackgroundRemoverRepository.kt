/*
 * Suspending contract that takes a bitmap and an Int size and returns a Bitmap.
 */
package com.ixderix.productive.add_product.domain.repository

import android.graphics.Bitmap

internal interface BackgroundRemoverRepository {
    suspend fun removeBackground(image: Bitmap, size: Int): Bitmap
}
