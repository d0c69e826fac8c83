package com.ralnotra.app.campaigns.ui.util

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.campaigns.carousel.CarouselLayoutManager

/**
 * a [RecyclerView.ItemDecoration] to draw dots for indicating selection
 *
 * @param radius: radius of each dot
 * @param indicatorItemPadding: spacing in between the dots
 * @param indicatorHeight: height of the indicator
 * @param colorInactive: the color of the non-active dots
 * @param colorActive: the color of the active dot
 *
 */
class DotsIndicatorDecoration(
    private val radius: Int,
    private val indicatorItemPadding: Int,
    private val indicatorHeight: Int,
    @ColorInt colorInactive: Int,
    @ColorInt colorActive: Int
) : RecyclerView.ItemDecoration() {

    private val mInactivePaint = Paint()
    private val mActivePaint = Paint()

    init {
        // Converts 1dp to pixels with the system density, so the outline width scales with the
        // screen.
        val strokeWidth = Resources.getSystem().displayMetrics.density * 1 // 1dp
        mInactivePaint.strokeCap = Paint.Cap.ROUND
        mInactivePaint.strokeWidth = strokeWidth
        // Inactive dots are outlined rings; the active dot is filled.
        mInactivePaint.style = Paint.Style.STROKE
        mInactivePaint.isAntiAlias = true
        mInactivePaint.color = colorInactive

        mActivePaint.strokeCap = Paint.Cap.ROUND
        mActivePaint.strokeWidth = strokeWidth
        mActivePaint.style = Paint.Style.FILL
        mActivePaint.isAntiAlias = true
        mActivePaint.color = colorActive
    }

    /**
     * used to draw the active dot
     * @param c canvas provided by the RecyclerView
     * @param oX x position on the canvas where the indicator starts
     * @param oY y position of the dot on the canvas
     * @param highlightPosition the position of the highlighted item
     */
    private fun drawActiveDot(c: Canvas, oX: Float, oY: Float, highlightPosition: Int) {
        // Uses the same spacing as drawInactiveDots, so the filled dot lands exactly over the ring
        // at highlightPosition.
        val dotSize = (indicatorItemPadding + 2 * radius).toFloat()

        val startPositionActive = oX + radius

        val activeItemPosition = startPositionActive + dotSize * highlightPosition

        c.drawCircle(activeItemPosition, oY, radius.toFloat(), mActivePaint)
    }

    /**
     * used to draw the inactive dots
     * @param c canvas provided by the RecyclerView
     * @param oX x position on the canvas where the indicator starts
     * @param oY y position of the dot on the canvas
     * @param itemCount the number of dots to draw
     */
    private fun drawInactiveDots(c: Canvas, oX: Float, oY: Float, itemCount: Int) {
        val dotSize = indicatorItemPadding + 2 * radius
        // The first centre is one radius right of the row start, and each later centre is one
        // dotSize further on.
        var nextX = oX + radius

        (0 until itemCount).forEach {
            c.drawCircle(nextX, oY, radius.toFloat(), mInactivePaint)
            nextX += dotSize
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // we add space to the bottom of each item to make room to draw our indicators

        outRect.bottom = indicatorHeight
    }

    /**
     * draws both active and inactive dots
     * @param c canvas provided by the RecyclerView
     * @param parent the [RecyclerView] this ItemDecoration is drawing into
     * @param state the current state of RecyclerView
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Without an adapter there is nothing to count, so nothing is drawn.
        parent.adapter ?: return

        // The row is centred. With radius 4, padding 8, 3 items and width 300, it spans 3*8 + 2*8
        // = 40, so it starts at 130 and the centres fall at 134, 150 and 166.
        val itemCount = parent.adapter!!.itemCount

        // gets the starting x position to draw the dots
        val oX = parent.width / 2f - (2 * radius * itemCount + indicatorItemPadding * maxOf(0, (itemCount - 1))) / 2f

        // gets the y position to draw the dots
        val oY = parent.height - indicatorHeight / 2f

        // draws the inactive dots
        drawInactiveDots(c, oX, oY, itemCount)

        // Inactive dots are already drawn, so the active dot paints over its ring. Other layout
        // managers show only the inactive row.
        val activePosition = when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is CarouselLayoutManager -> layoutManager.centerItemPosition
            else -> return
        }

        // skips drawing if there is no valid active position or its view isn't laid out
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        } else if (parent.layoutManager!!.findViewByPosition(activePosition) == null) {
            return
        }

        // draws the primary dot
        drawActiveDot(c, oX, oY, activePosition)
    }
}
