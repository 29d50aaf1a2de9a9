/*
 * Draws an animated ring chart in which each value becomes a stroked arc sized by its share of the
 * total, with a fixed gap after every arc. One Animatable runs from 0 to 1 once, when the chart is
 * first composed. That progress both grows each arc's sweep and turns the canvas up to a quarter
 * turn. The arcs are laid end to end by moving a running start angle forward.
 */
package com.rennetro.scrollblock.presentation.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.rennetro.scrollblock.ui.theme.pieChartColors

@Composable
fun CustomPieChart(
    data: List<Int>,
    arcWidth: Dp = 30.dp,
    startAngle: Float = -180f,
    pieChartSize: Dp = 200.dp,
    animDuration: Int = 1000,
    gapDegrees: Float = 26f
) {
    val total = data.sum()
    // Each slice is followed by one gap, so the gaps use data.size * gapDegrees of the circle. For
    // the preview data this leaves 360 - 3*26 = 282 degrees.
    val sweepAngle = 360f - data.size * gapDegrees
    // Each value gets its share of the degrees left. For example, 31/63*282 ≈ 138.8, 24/63*282 ≈
    // 107.4 and 8/63*282 ≈ 35.8.
    val scaledArcValues = data.map { value ->
        (value.toFloat() / total) * sweepAngle
    }

    var currStartAngle = startAngle
    val sweepAnimation = remember { Animatable(0f) }

    // Animate sweepAnimation.value to 1f over animDuration at startup
    LaunchedEffect(key1 = Unit) {
        sweepAnimation.animateTo(
            targetValue = 1f,
            animationSpec = tween(animDuration)
        )
    }

    val totalColors = pieChartColors.size

    Column(
        modifier = Modifier.size(pieChartSize * 1.4f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Canvas(
            // apply rotation
            modifier = Modifier
                .size(pieChartSize)
                .rotate(90f * sweepAnimation.value)
        ) {
            scaledArcValues.forEachIndexed { index, value ->
                drawArc(
                    color = pieChartColors[index % totalColors],
                    startAngle = currStartAngle,
                    sweepAngle = value * sweepAnimation.value,
                    useCenter = false,
                    style = Stroke(width = arcWidth.toPx(), cap = StrokeCap.Round)
                )
                // The next arc starts after the full arc plus the gap, not after the animated
                // sweep. This keeps the slice positions fixed while they grow.
                currStartAngle += value + gapDegrees
            }
        }
    }
}

@Preview
@Composable
fun CustomPieChartPreview() {
    CustomPieChart(data = listOf(31, 24, 8))
}
