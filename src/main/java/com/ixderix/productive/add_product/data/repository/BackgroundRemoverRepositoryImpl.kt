package com.ixderix.productive.add_product.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.ixderix.productive.add_product.domain.repository.BackgroundRemoverRepository
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes a photo's background with plain Android graphics, no segmentation model: the background
 * is taken to be the region of the border colour that touches the image edges. Starting from the
 * edge pixels, a flood fill spreads over neighbouring pixels whose colour stays close to the
 * border colour, and every pixel it reaches is made transparent. The subject, which differs from
 * the border colour or is enclosed by pixels that do, is kept.
 *
 * The result is always size x size pixels: the photo is scaled to fit inside that square with its
 * aspect ratio kept, and the uncovered margin is transparent as well.
 */
internal class BackgroundRemoverRepositoryImpl @Inject constructor(
    private val context: Context,
) : BackgroundRemoverRepository {

    /**
     * Runs on Dispatchers.Default because the per-pixel work is CPU-bound. The result is always a
     * target x target bitmap, even when size is zero or negative.
     */
    override suspend fun removeBackground(image: Bitmap, size: Int): Bitmap =
        withContext(Dispatchers.Default) {
            // A size of zero or less becomes 1, because createBitmap throws for a non-positive
            // width or height.
            val target = max(size, 1)
            // Pixels of a hardware bitmap cannot be read with getPixels, so such an image is first
            // copied to ARGB_8888.
            val source = if (image.config == Bitmap.Config.HARDWARE) {
                image.copy(Bitmap.Config.ARGB_8888, false)
            } else image

            // Fit the photo inside the requested square, keeping its proportions.
            val scale = minOf(
                target.toFloat() / source.width,
                target.toFloat() / source.height
            )
            // Example: 400x200 into 100 gives scale 0.25 and a 100x50 cut-out. coerceIn keeps a
            // very thin photo at least 1 pixel wide and stops rounding from passing the square.
            val width = (source.width * scale).roundToInt().coerceIn(1, target)
            val height = (source.height * scale).roundToInt().coerceIn(1, target)
            val scaled = Bitmap.createScaledBitmap(source, width, height, true)

            // One int per pixel, row by row, so index = y * width + x.
            val pixels = IntArray(width * height)
            scaled.getPixels(pixels, 0, width, 0, 0, width, height)
            clearBackground(pixels, width, height)
            val cutOut = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)

            // Centre the cut-out on a transparent square of the requested size.
            val result = Bitmap.createBitmap(target, target, Bitmap.Config.ARGB_8888)
            result.eraseColor(Color.TRANSPARENT)
            // Integer halving puts an odd leftover pixel of margin on the right or bottom.
            // Example: target 100, height 50 draws from top 25.
            Canvas(result).drawBitmap(
                cutOut,
                ((target - width) / 2).toFloat(),
                ((target - height) / 2).toFloat(),
                Paint(Paint.FILTER_BITMAP_FLAG)
            )
            result
        }

    /**
     * Flood fill from the edges over pixels near the border colour, making them transparent.
     */
    private fun clearBackground(pixels: IntArray, width: Int, height: Int) {
        val border = borderColour(pixels, width, height)
        val visited = BooleanArray(pixels.size)
        // Sizing the queue to the pixel count is enough because visited lets each pixel in at most
        // once.
        val queue = IntArray(pixels.size)
        var head = 0
        var tail = 0

        // A pixel is marked visited when it is queued, not when it is dequeued, so it can never
        // enter the queue twice.
        fun seed(index: Int) {
            if (!visited[index] && isBackground(pixels[index], border)) {
                visited[index] = true
                queue[tail++] = index
            }
        }

        // Corner pixels and, for a one-row or one-column image, whole edges are seeded twice;
        // visited makes the repeat a no-op.
        for (x in 0 until width) {
            seed(x)
            seed((height - 1) * width + x)
        }
        for (y in 0 until height) {
            seed(y * width)
            seed(y * width + width - 1)
        }

        while (head < tail) {
            val index = queue[head++]
            pixels[index] = Color.TRANSPARENT
            // Only the four direct neighbours are tested, so diagonal contact alone does not carry
            // the fill through a one-pixel outline.
            val x = index % width
            val y = index / width
            if (x > 0) seed(index - 1)
            if (x < width - 1) seed(index + 1)
            if (y > 0) seed(index - width)
            if (y < height - 1) seed(index + width)
        }
    }

    /**
     * The border colour is the per-channel median of the edge pixels, so a subject touching the
     * edge in a few places does not shift it.
     */
    private fun borderColour(pixels: IntArray, width: Int, height: Int): Int {
        val edge = ArrayList<Int>(2 * (width + height))
        for (x in 0 until width) {
            edge.add(pixels[x])
            edge.add(pixels[(height - 1) * width + x])
        }
        // Starting at 1 and stopping before height - 1 keeps the corners, already taken with the
        // rows, from being counted twice.
        for (y in 1 until height - 1) {
            edge.add(pixels[y * width])
            edge.add(pixels[y * width + width - 1])
        }
        fun median(channel: (Int) -> Int): Int {
            val values = edge.map(channel).sorted()
            // The list is never empty because width and height are at least 1. For an even count
            // this takes the upper of the two middle values.
            return values[values.size / 2]
        }
        // Each channel's median is taken on its own, so the border colour need not equal any
        // single edge pixel.
        return Color.argb(
            median(Color::alpha),
            median(Color::red),
            median(Color::green),
            median(Color::blue)
        )
    }

    private fun isBackground(pixel: Int, border: Int): Boolean {
        // Pixels that are already transparent belong to the background whatever their colour.
        if (Color.alpha(pixel) < ALPHA_THRESHOLD) return true
        // Example: border (200,200,200) and pixel (230,180,190) give 30 + 20 + 10 = 60, which is
        // within tolerance. The border's alpha is not compared.
        val distance = abs(Color.red(pixel) - Color.red(border)) +
            abs(Color.green(pixel) - Color.green(border)) +
            abs(Color.blue(pixel) - Color.blue(border))
        return distance <= COLOUR_TOLERANCE
    }

    private companion object {
        /** Sum of the absolute RGB differences up to which a pixel counts as the border colour. */
        const val COLOUR_TOLERANCE = 90
        /**
         * A pixel with alpha below 16 out of 255 is treated as already transparent.
         */
        const val ALPHA_THRESHOLD = 16
    }
}
