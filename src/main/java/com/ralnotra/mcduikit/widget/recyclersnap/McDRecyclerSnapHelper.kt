/*
 * Extends LinearSnapHelper so that a list settles with one item's start or end edge on the list's
 * padded edge, and reports the position it settled on. findSnapView picks the child whose snapping
 * edge is nearest that edge. calculateDistanceToFinalSnap turns that child into the scroll still
 * needed. A scroll listener, kept on the attached list, calls notifySnap each time scrolling goes
 * idle.
 */
package com.ralnotra.mcduikit.widget.recyclersnap

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a carousel so that an item lines up with its start ([Gravity.START]) or end
 * ([Gravity.END]) edge, and tells the [SnapListener] which position it settled on.
 * Without [enableSnapLastItem], a list scrolled to its very end stays there instead of snapping
 * its last items back.
 */
class McDRecyclerSnapHelper(
    private val gravity: Int,
    private val enableSnapLastItem: Boolean,
    private val snapListener: SnapListener?
) : LinearSnapHelper() {

    interface SnapListener {
        fun onSnap(position: Int)
    }

    private var recyclerView: RecyclerView? = null
    private var lastSnappedPosition = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) notifySnap()
        }
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // The old list is unhooked first so that it stops calling notifySnap. Passing null only
        // detaches.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
        super.attachToRecyclerView(recyclerView)
    }

    private fun helper(layoutManager: RecyclerView.LayoutManager) =
        if (layoutManager.canScrollHorizontally()) OrientationHelper.createHorizontalHelper(layoutManager)
        else OrientationHelper.createVerticalHelper(layoutManager)

    /**
     * Any gravity other than START, LEFT or TOP snaps to the end edge.
     */
    private fun snapsToStart() = gravity == Gravity.START || gravity == Gravity.LEFT || gravity == Gravity.TOP

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val helper = helper(layoutManager)
        // A positive distance means the list still has to scroll forward. A child starting at 120
        // px with 16 px of start padding gives 104, which moves its start onto 16.
        val distance = if (snapsToStart()) {
            helper.getDecoratedStart(targetView) - helper.startAfterPadding
        } else {
            helper.getDecoratedEnd(targetView) - helper.endAfterPadding
        }
        return if (layoutManager.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Other layout managers keep LinearSnapHelper's centre snapping.
        if (layoutManager !is LinearLayoutManager) return super.findSnapView(layoutManager)
        val atEnd = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
        val atStart = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
        // Returning null leaves the list where it is, and notifySnap then reports nothing. For end
        // snapping the same happens when the first item is fully visible. An empty list counts as
        // at its end, since the last visible position is NO_POSITION and itemCount - 1 is -1.
        if (!enableSnapLastItem && (if (snapsToStart()) atEnd else atStart)) return null
        val helper = helper(layoutManager)
        // The child whose snapping edge is closest to the list's edge.
        return (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }.minByOrNull { child ->
            if (snapsToStart()) Math.abs(helper.getDecoratedStart(child) - helper.startAfterPadding)
            else Math.abs(helper.getDecoratedEnd(child) - helper.endAfterPadding)
        }
    }

    private fun notifySnap() {
        val layoutManager = recyclerView?.layoutManager ?: return
        val snapView = findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        // lastSnappedPosition starts as NO_POSITION, so the first settle on a real position is
        // reported. Later settles are reported only when the position changes.
        if (position != RecyclerView.NO_POSITION && position != lastSnappedPosition) {
            lastSnappedPosition = position
            snapListener?.onSnap(position)
        }
    }
}
