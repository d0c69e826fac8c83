package com.ralnotra.app.campaigns.carousel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * The horizontal layout of a campaign carousel; its centre item is the one whose middle is nearest
 * the list's middle.
 */
open class CarouselLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    /** Hears the position of the centre item once a layout or a scroll has settled. */
    fun interface OnItemSelectionListener {
        fun onItemSelected(position: Int)
    }

    private val selectionListeners = ArrayList<OnItemSelectionListener>()
    private var selectedPosition = RecyclerView.NO_POSITION

    fun addOnItemSelectionListener(listener: OnItemSelectionListener) {
        selectionListeners.add(listener)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        notifySelection()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            notifySelection()
        }
    }

    private fun notifySelection() {
        val position = centerItemPosition
        if (position != selectedPosition) {
            selectedPosition = position
            selectionListeners.forEach { it.onItemSelected(position) }
        }
    }

    /** The adapter position of the centre item; NO_POSITION while nothing is laid out. */
    val centerItemPosition: Int
        get() {
            val middle = width / 2
            var best = RecyclerView.NO_POSITION
            var bestDistance = Int.MAX_VALUE
            for (index in 0 until childCount) {
                val child = getChildAt(index) ?: continue
                val distance = abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - middle)
                if (distance < bestDistance) {
                    bestDistance = distance
                    best = getPosition(child)
                }
            }
            return best
        }
}
