/*
 * Makes each RecyclerView item a fixed fraction of the list's width, after its base decorator has
 * set the spacing around it.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.loyalty.dashboard.ui.CustomItemSpaceDecorator

internal class ItemOffsetDecorator(
    private val fragment: RewardModuleFragment,
    verticalPadding: Float,
    maximumViewWidth: Float,
    topPadding: Float,
    bottomPadding: Float,
    pageCount: Float
) : CustomItemSpaceDecorator(verticalPadding, maximumViewWidth, topPadding, bottomPadding, pageCount) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Base offsets go into outRect first, and the width is then set on the item's layout
        // params rather than outRect, so a list 1000 px wide gives items 280 px wide.
        super.getItemOffsets(outRect, view, parent, state)
        // Each item takes 28% of the list's measured width.
        view.layoutParams.width = (parent.measuredWidth * 0.28f).toInt()
    }

}
