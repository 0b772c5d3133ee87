package com.ixderix.productive.product_details.presentation.ui

import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Line chart of data in list order, drawn on a Canvas: the values are spread evenly across the
 * width and scaled between their minimum (bottom) and maximum (top); equal values lie on a line
 * through the middle. Each value is marked with a dot.
 */
@Composable
fun GraphChart(
    modifier: Modifier = Modifier,
    data: List<Double>
) {
    val lineColor = MaterialTheme.colorScheme.primary
    val guideColor = MaterialTheme.colorScheme.outlineVariant

    Canvas(modifier = modifier) {
        // min() and max() throw on an empty list. An empty chart therefore draws nothing, not even
        // the baseline.
        if (data.isEmpty()) return@Canvas

        val strokeWidth = 2.dp.toPx()
        val dotRadius = 3.dp.toPx()
        // Inset by the dot radius so dots at the edges are not clipped.
        val left = dotRadius
        val top = dotRadius
        val width = size.width - 2 * dotRadius
        val height = size.height - 2 * dotRadius

        val min = data.min()
        val max = data.max()
        val range = max - min

        val points = data.mapIndexed { index, value ->
            val x = if (data.size > 1) left + width * index / (data.size - 1) else left + width / 2
            // Equal values give a range of 0, and 0.5 avoids the division. For example, min 2, max
            // 6 and value 3 give 0.25.
            val fraction = if (range > 0.0) ((value - min) / range).toFloat() else 0.5f
            // Canvas y grows downward, so 1 - fraction puts the maximum at the top.
            Offset(x, top + height * (1f - fraction))
        }

        // Baseline under the chart.
        drawLine(
            color = guideColor,
            start = Offset(left, top + height),
            end = Offset(left + width, top + height),
            strokeWidth = 1.dp.toPx()
        )

        val path = Path().apply {
            moveTo(points.first().x, points.first().y)
            points.drop(1).forEach { lineTo(it.x, it.y) }
        }
        drawPath(
            path = path,
            color = lineColor,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
        )
        // Dots are drawn after the path so they sit on top of the line.
        points.forEach { drawCircle(color = lineColor, radius = dotRadius, center = it) }
    }
}
