package com.ralnotra.homedashboard.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a horizontal carousel of the home dashboard: the first item starts at the edge
 * margin, every other item keeps the item margin from the one before it, and the last item ends
 * at the edge margin.
 */
open class HomeDashBoardItemDecoration(private val edgeMargin: Float, private val itemMargin: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        outRect.left = if (position == 0) edgeMargin.toInt() else itemMargin.toInt()
        if (position == state.itemCount - 1) {
            outRect.right = edgeMargin.toInt()
        }
    }
}
