/*
 * Draws list dividers and a single detail marker over a RecyclerView. onDrawOver runs after the
 * children are drawn, so each child's right-edge divider, then its bottom divider, then the
 * indicator all paint on top of item content. Every position adds the child's translation, so the
 * dividers follow items while they animate. Callers pick the marked item with
 * setDetailsIndicatorPosition and clear it with invalidateDetailsIndicatorPosition, and the next
 * redraw reflects the change.
 */
package com.ralnotra.app.bonus.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.R

internal class BonusDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private var insets: Int = 0

    /**
     * Read from the theme's listDivider attribute; both draw loops dereference it with !!.
     */
    private var mDivider: Drawable?
    private val detailIndicator: Drawable?
    private val overlap: Int
    /**
     * Layout position, not adapter position, of the marked item; NO_POSITION means no indicator is
     * drawn.
     */
    private var detailIndicatorPosition = RecyclerView.NO_POSITION
    private var drawFirstElementTopBorder = true

    init {
        val a = context.obtainStyledAttributes(ATTRS)
        mDivider = a.getDrawable(0)
        // The TypedArray must be recycled once the drawable has been read from it.
        a.recycle()
        detailIndicator = ContextCompat.getDrawable(context, R.drawable.bonus_details_listitem_indicator)
        overlap = context.resources.getDimensionPixelSize(R.dimen.bonus_grid_details_divider_overlap)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVertical(canvas, parent)
        drawHorizontal(canvas, parent)
        drawDetailsIndicator(canvas, parent)
    }

    fun setDetailsIndicatorPosition(position: Int) {
        detailIndicatorPosition = position
    }

    fun invalidateDetailsIndicatorPosition() {
        detailIndicatorPosition = RecyclerView.NO_POSITION
    }

    private fun drawDetailsIndicator(canvas: Canvas, parent: RecyclerView) {
        if (detailIndicatorPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Returns early when no view holder is laid out at that position, for example when it is
        // scrolled off screen.
        val holder = parent.findViewHolderForLayoutPosition(detailIndicatorPosition) ?: return
        val view = holder.itemView ?: return

        // Skips drawing when the item's bottom is above the list top, or when the indicator's top
        // would fall below the list's padded bottom edge.
        if (view.bottom < 0 || view.bottom - detailIndicator!!.intrinsicHeight > parent.height - parent.paddingBottom) {
            return
        }

        val translationX = view.translationX.toInt()
        val translationY = view.translationY.toInt()

        val right = view.right + translationX
        val left = view.left + translationX

        // Center the indicator horizontally below the item
        val center = left + ((right - left) / 2)
        // For an item spanning left 100 to right 300 and a 40px-wide indicator, center is 200 and
        // indicatorLeft is 180, so the bounds run from 180 to 220.
        var indicatorLeft = center - detailIndicator!!.intrinsicWidth / 2
        detailIndicator!!.setBounds(
                indicatorLeft,
                view.bottom + overlap - detailIndicator!!.intrinsicHeight + translationY,
                indicatorLeft + detailIndicator!!.intrinsicWidth, view.bottom + overlap + translationY)
        detailIndicator!!.draw(canvas)
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        if (parent.childCount == 0) {
            return
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (hideFirstElementTopBorder(parent, child)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val translationX = child.translationX.toInt()
            val translationY = child.translationY.toInt()
            // The divider spans the child's width plus its side margins and insets. It starts just
            // below the bottom margin and inset and is one intrinsic height tall.
            val left = child.left + translationX - params.leftMargin - insets
            val right = child.right + translationX + params.rightMargin + insets
            val top = child.bottom + translationY + params.bottomMargin + insets
            val bottom = top + mDivider!!.intrinsicHeight
            mDivider!!.setBounds(left, top, right, bottom)
            mDivider!!.draw(canvas)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (hideFirstElementTopBorder(parent, child)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val translationX = child.translationX.toInt()
            val translationY = child.translationY.toInt()
            // Placed past the right margin and inset, one intrinsic width wide, and tall enough to
            // cover the child plus its top and bottom margins and insets.
            val left = child.right + translationX + params.rightMargin + insets
            val right = left + mDivider!!.intrinsicWidth
            val top = child.top + translationY - params.topMargin - insets
            val bottom = child.bottom + translationY + params.bottomMargin + insets
            mDivider!!.setBounds(left, top, right, bottom)
            mDivider!!.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Kotlin's indexed set on Rect calls Rect.set(left, top, right, bottom), so every side of
        // every item gets the same insets spacing.
        outRect[insets, insets, insets] = insets
    }

    private fun hideFirstElementTopBorder(parent: RecyclerView, child: View): Boolean {
        // Uses the adapter position, so the check targets the first data item even when it is not
        // the first attached child.
        val position = parent.getChildAdapterPosition(child)
        // True only for adapter position 0 while drawFirstElementTopBorder is false; both draw
        // loops then skip that child's dividers.
        return position == 0 && !drawFirstElementTopBorder
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
