/*
 * Gives a grid layout manager a vertical scroll offset built from the measured heights of rows.
 * After each layout, cacheRowHeights records the height of every attached child by adapter
 * position. computeVerticalScrollOffset later sums the cached heights of rows above the first
 * visible child and adds how far that child sits above the top. Both overrides go through join
 * points created once in the companion initializer, and each is logged to the telemetry manager
 * when one exists. The offset only covers positions that have been laid out at least once.
 */
package com.ralnotra.offer.fragment

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

open class LinearLayoutManagerAccurateOffset(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    companion object {
        @JvmField
        var layoutCompletedPoint: JoinPoint.StaticPart? = null

        @JvmField
        var scrollOffsetPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("LinearLayoutManagerAccurateOffset.java", LinearLayoutManagerAccurateOffset::class.java)
            layoutCompletedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLayoutCompleted", "com.ralnotra.offer.fragment.LinearLayoutManagerAccurateOffset", "androidx.recyclerview.widget.RecyclerView\$State", "state", "", "void"), 27)
            scrollOffsetPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "computeVerticalScrollOffset", "com.ralnotra.offer.fragment.LinearLayoutManagerAccurateOffset", "androidx.recyclerview.widget.RecyclerView\$State", "state", "", "int"), 37)
        }
    }

    // Heights of laid-out rows by adapter position, used for the scroll offset
    @JvmField
    var rowHeights: HashMap<Int, Int> = HashMap()

    /**
     * Example with two spans of size one: the first child is position 4 at y = -30, and heights
     * for positions 0 to 3 are 100, 100, 120 and 120. Only positions 0 and 2 start a row, so the
     * offset is 30 + 100 + 120 = 250.
     */
    private fun computeAccurateScrollOffset(state: RecyclerView.State, joinPoint: JoinPoint): Int {
        // With no attached children the offset is zero.
        if (childCount == 0) {
            return 0
        }
        val childAt = getChildAt(0)!!
        val position = getPosition(childAt)
        var y = -(childAt.y.toInt())
        for (i in 0 until position) {
            // The sum stops at the first position with no cached height, so a gap also drops every
            // later row from the offset.
            val num = rowHeights[i] ?: break
            // Only the first item of each row adds its height.
            if (spanSizeLookup.getSpanIndex(i, spanCount) == 0) {
                y += num
            }
        }
        return y
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        val joinPoint = Factory.makeJP(layoutCompletedPoint, this, this, state)
        traceLayoutCompleted(state, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    protected fun cacheRowHeights(state: RecyclerView.State, joinPoint: JoinPoint) {
        // The base class finishes its layout work before heights are read from the children.
        super.onLayoutCompleted(state)
        val childCount = childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)!!
            // Entries are overwritten by position and never removed, so a height stays cached
            // until that position is laid out again.
            rowHeights[getPosition(childAt)] = childAt.height
        }
    }

    private fun traceLayoutCompleted(state: RecyclerView.State, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        cacheRowHeights(state, proceedingJoinPoint)
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (gtManager == null) {
            return null
        }
        gtManager.logExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        val joinPoint = Factory.makeJP(scrollOffsetPoint, this, this, state)
        // The trace method returns the offset boxed as Any?, and Conversions unboxes it back to
        // Int.
        return Conversions.intValue(traceScrollOffset(state, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    private fun traceScrollOffset(state: RecyclerView.State, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val offset = Conversions.intObject(computeAccurateScrollOffset(state, proceedingJoinPoint))
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (gtManager == null) {
            return offset
        }
        // Unlike the other trace methods, this one passes the offset to logExecution as the
        // result. The same boxed value is returned whether or not telemetry exists.
        gtManager.logExecution(proceedingJoinPoint, 0L, 0L, offset)
        return offset
    }
}
