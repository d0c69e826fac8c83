package com.ralnotra.mcduikit.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class McDGridLayoutManager(
    context: Context?,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    private var headerCount = 0

    /**
     * Rows at the top that are headers, not grid items; accessibility does not count them as rows.
     */
    fun setHeaderCount(headerCount: Int) {
        this.headerCount = headerCount
    }

    override fun getRowCountForAccessibility(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return (super.getRowCountForAccessibility(recycler, state) - headerCount).coerceAtLeast(0)
    }
}
