package com.ralnotra.orderv2.basket.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a line of the given width and color along the bottom edge of the drawn area.
 */
internal class BottomBorderDrawer(
    private val borderWidth: Float,
    private val color: Color
) : (DrawScope) -> Unit {
    fun drawBorder(scope: DrawScope) {
        // The line is centred half a stroke above the bottom, so the whole stroke stays inside the
        // area: with height 100 and width 4 it covers y 96 to 100.
        scope.drawLine(
            color = color,
            start = Offset(0f, scope.size.height - borderWidth / 2),
            end = Offset(scope.size.width, scope.size.height - borderWidth / 2),
            strokeWidth = borderWidth
        )
    }

    override fun invoke(scope: DrawScope) {
        drawBorder(scope)
    }
}
