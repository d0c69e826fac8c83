/*
 * Shows a tooltip bubble in one Column with its anchor. McTooltip decides whether the bubble goes
 * before or after the anchor. TooltipBubble stacks an arrow and a white rounded card in the
 * matching order and makes the whole bubble one tap target. TooltipArrow paints the triangle on a
 * Canvas. No state is kept, so visibility and direction are read again on each recomposition.
 */
package com.ralnotra.components.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnotra.components.style.borderColor
import com.ralnotra.components.style.white

/**
 * Draws [tooltipAnchor] and, while [isVisible], a bubble holding [tooltipContent] next to it: below
 * the anchor with its arrow pointing up for [ArrowDirection.UP], above it pointing down for
 * [ArrowDirection.DOWN]. [tooltipOffsetValue] moves the bubble along that axis (a negative value
 * pulls it towards the anchor). A tap on the bubble calls [onTooltipClick].
 */
@Composable
fun McTooltip(
    isVisible: Boolean,
    onTooltipClick: () -> Unit,
    tooltipOffsetValue: Dp,
    arrowDirection: ArrowDirection,
    tooltipContent: @Composable () -> Unit,
    tooltipAnchor: @Composable () -> Unit
) {
    Column {
        // For DOWN the offset is negated: a tooltipOffsetValue of 8.dp becomes y = -8.dp, which
        // lifts the bubble 8dp up, away from the anchor below it. The offset moves only the
        // drawing, not the Column's layout.
        if (isVisible && arrowDirection == ArrowDirection.DOWN) {
            TooltipBubble(-tooltipOffsetValue, arrowDirection, onTooltipClick, tooltipContent)
        }
        tooltipAnchor()
        if (isVisible && arrowDirection == ArrowDirection.UP) {
            TooltipBubble(tooltipOffsetValue, arrowDirection, onTooltipClick, tooltipContent)
        }
    }
}

@Composable
private fun TooltipBubble(
    offset: Dp,
    arrowDirection: ArrowDirection,
    onTooltipClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .offset(y = offset)
            .testTag("tooltip")
            .clickable(onClick = onTooltipClick)
    ) {
        if (arrowDirection == ArrowDirection.UP) TooltipArrow(arrowDirection)
        Surface(color = white, shape = RoundedCornerShape(8.dp), elevation = 4.dp) {
            Column(modifier = Modifier.padding(12.dp)) { content() }
        }
        if (arrowDirection == ArrowDirection.DOWN) TooltipArrow(arrowDirection)
    }
}

@Composable
private fun TooltipArrow(arrowDirection: ArrowDirection) {
    val outline = borderColor()
    Canvas(
        modifier = Modifier
            .padding(start = 24.dp)
            .size(width = 16.dp, height = 8.dp)
    ) {
        // For UP the tip sits at y = 0 and the base at the full height (8dp), so the point faces
        // the anchor above. For DOWN the two swap.
        val tipY = if (arrowDirection == ArrowDirection.UP) 0f else size.height
        val baseY = size.height - tipY
        val path = Path().apply {
            moveTo(0f, baseY)
            lineTo(size.width / 2, tipY)
            lineTo(size.width, baseY)
            close()
        }
        drawPath(path, white)
        // Only the two slanted sides get the border line. The base stays open, so the white arrow
        // merges into the card.
        drawLine(outline, Offset(0f, baseY), Offset(size.width / 2, tipY))
        drawLine(outline, Offset(size.width / 2, tipY), Offset(size.width, baseY))
    }
}
