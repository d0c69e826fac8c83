package com.ralnotra.loyalty.dashboard.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the loyalty dashboard's horizontal carousels (bonuses, rewards): the first item starts
 * at the start margin, every other item keeps the item margin from the one before it, every item
 * has the top and bottom padding, and the last item ends at the end margin. The modules subclass it
 * to size their items.
 */
open class CustomItemSpaceDecorator(
    private val startMargin: Float,
    private val itemMargin: Float,
    private val topPadding: Float,
    private val bottomPadding: Float,
    private val endMargin: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = topPadding.toInt()
        outRect.bottom = bottomPadding.toInt()
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        outRect.left = if (position == 0) startMargin.toInt() else itemMargin.toInt()
        if (position == state.itemCount - 1) {
            outRect.right = endMargin.toInt()
        }
    }
}
