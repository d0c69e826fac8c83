package com.ralnotra.nutrition.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets a vertical space between the items on the list.
 *
 * @param mVerticalSpaceHeight
 *      The vertical space height.
 */
internal class VerticalSpaceItemDecorator constructor(private val mVerticalSpaceHeight: Int) :
        RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        parent.getChildAdapterPosition(view).let {
            // Every item except the last adapter position gets bottom space; with 3 items,
            // positions 0 and 1 are padded and position 2 is not.
            if (it != parent.adapter.let { itemCount -> itemCount!!.itemCount - 1 }) {
                outRect.bottom = mVerticalSpaceHeight
            }
        }
    }
}
