package com.ralnotra.loyalty.dashboard.ui

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the rows at the top of a list over them while they scroll (the view-all
 * list's tier and ready-to-redeem headers); the next header pushes it up. The adapter tells which
 * rows are headers and binds the drawn header through [StickyHeaderInterface].
 */
class StickyHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    interface StickyHeaderInterface {
        /** The header row of the row at [itemPosition]; -1: none. */
        fun getStickyHeaderPositionForItem(itemPosition: Int): Int

        fun getStickyHeaderLayout(headerPosition: Int): Int

        fun bindStickyHeaderData(header: View, headerPosition: Int)

        fun isStickyHeader(itemPosition: Int): Boolean

        fun isSingleStickyHeader(): Boolean
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return
        val headerPosition = listener.getStickyHeaderPositionForItem(topChildPosition)
        if (headerPosition < 0) return
        val header = LayoutInflater.from(parent.context)
            .inflate(listener.getStickyHeaderLayout(headerPosition), parent, false)
        listener.bindStickyHeaderData(header, headerPosition)
        fixLayoutSize(parent, header)
        val contactPoint = header.bottom
        val childInContact = getChildInContact(parent, contactPoint)
        if (childInContact != null && listener.isStickyHeader(parent.getChildAdapterPosition(childInContact))) {
            canvas.save()
            canvas.translate(0f, (childInContact.top - header.height).toFloat())
            header.draw(canvas)
            canvas.restore()
            return
        }
        canvas.save()
        canvas.translate(0f, 0f)
        header.draw(canvas)
        canvas.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                return child
            }
        }
        return null
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
