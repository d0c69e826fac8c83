/*
 * Draws thin dividers in a RecyclerView grid in two passes that must agree. getItemOffsets
 * reserves thickness pixels on each side of a cell that gets a line, and onDraw paints the divider
 * colour into that reserved space. Both passes work out a cell's column and row from its adapter
 * position and the span count.
 */
package com.ralnotra.mcduikit.widget.decorators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.mcduikit.R

/**
 * Thin divider lines between the cells of a grid: after each cell that is not the last of its row
 * and below each row but the last. With [drawOuterEdges] the outer border is drawn too.
 */
class GridDividerDecorator(context: Context, private val drawOuterEdges: Boolean) : RecyclerView.ItemDecoration() {
    private val thickness = context.resources.getDimensionPixelSize(R.dimen.mcduikit_divider_thickness)
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.mcduikit_divider) }

    /**
     * Any layout manager other than GridLayoutManager counts as one column, so a plain list gets a
     * line under every item but the last and no line on its right.
     */
    private fun spanCount(parent: RecyclerView) = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    /**
     * The column is position % spanCount, which matches the layout only when every item takes one
     * span. With 3 columns, position 5 is column 2, the last one.
     */
    private fun isLastColumn(position: Int, spanCount: Int) = position % spanCount == spanCount - 1

    /**
     * Compares the item's row with the row of the final item. With 3 columns and 7 items the last
     * row is 6 / 3 = 2, so only position 6 gets no bottom line.
     */
    private fun isLastRow(position: Int, spanCount: Int, itemCount: Int) =
        position / spanCount == (itemCount - 1) / spanCount

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed, or are not yet bound to the adapter, get no offsets here
        // and no lines in onDraw.
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = spanCount(parent)
        val itemCount = state.itemCount
        outRect.set(
            if (drawOuterEdges && position % spanCount == 0) thickness else 0,
            if (drawOuterEdges && position < spanCount) thickness else 0,
            if (drawOuterEdges || !isLastColumn(position, spanCount)) thickness else 0,
            if (drawOuterEdges || !isLastRow(position, spanCount, itemCount)) thickness else 0
        )
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val bounds = Rect()
            // The bounds include the offsets reserved in getItemOffsets, so a right-hand line runs
            // down through the bottom gap and meets the line below it.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val spanCount = spanCount(parent)
            if (drawOuterEdges || !isLastColumn(position, spanCount)) {
                canvas.drawRect(
                    (child.right).toFloat(), bounds.top.toFloat(),
                    (child.right + thickness).toFloat(), bounds.bottom.toFloat(), paint
                )
            }
            if (drawOuterEdges || !isLastRow(position, spanCount, state.itemCount)) {
                canvas.drawRect(
                    bounds.left.toFloat(), (child.bottom).toFloat(),
                    bounds.right.toFloat(), (child.bottom + thickness).toFloat(), paint
                )
            }
            if (drawOuterEdges && position % spanCount == 0) {
                canvas.drawRect(
                    (child.left - thickness).toFloat(), bounds.top.toFloat(),
                    (child.left).toFloat(), bounds.bottom.toFloat(), paint
                )
            }
            if (drawOuterEdges && position < spanCount) {
                canvas.drawRect(
                    bounds.left.toFloat(), (child.top - thickness).toFloat(),
                    bounds.right.toFloat(), (child.top).toFloat(), paint
                )
            }
        }
    }
}
