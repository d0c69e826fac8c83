package com.ralnotra.homedashboard.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the loyalty deals carousel: the first card starts at the start margin, the cards keep
 * the item spacing between them, the last one ends at the end margin, and every card keeps the top
 * and bottom margins (room for its shadow).
 */
open class LoyaltyDealsCarouselDecorator(
    private val startMargin: Float,
    private val topMargin: Float,
    private val bottomMargin: Float,
    private val itemSpacing: Float,
    private val endMargin: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        outRect.top = topMargin.toInt()
        outRect.bottom = bottomMargin.toInt()
        outRect.left = if (position == 0) startMargin.toInt() else itemSpacing.toInt()
        if (position == state.itemCount - 1) {
            outRect.right = endMargin.toInt()
        }
    }
}
