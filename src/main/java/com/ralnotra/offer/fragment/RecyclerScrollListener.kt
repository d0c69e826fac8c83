/*
 * Forwards each RecyclerView scroll to the fragment's list scroll handler. onScrolled wraps the
 * call in an AspectJ join point built from a static part created in the companion initializer. The
 * trace method runs the handler, then logs the join point to the telemetry manager if one exists.
 */
package com.ralnotra.offer.fragment

import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

internal class RecyclerScrollListener(
    @JvmField val fragment: IDAtCODQRCodeFragment
) : RecyclerView.OnScrollListener() {

    companion object {
        @JvmField
        var scrollPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("IDAtCODQRCodeFragment.java", RecyclerScrollListener::class.java)
            scrollPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onScrolled", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$7", "androidx.recyclerview.widget.RecyclerView:int:int", "recyclerView:dx:dy", "", "void"), 1629)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The recycler view and the boxed dx and dy go to the join point together as one argument
        // array.
        val joinPoint = Factory.makeJP(scrollPoint, this, this, arrayOf<Any?>(recyclerView, Conversions.intObject(dx), Conversions.intObject(dy)))
        traceScroll(recyclerView, dx, dy, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    protected fun handleScroll(recyclerView: RecyclerView, dx: Int, dy: Int, joinPoint: JoinPoint) {
        // The base listener runs before the fragment is told, and the fragment's handler receives
        // neither dx nor dy.
        super.onScrolled(recyclerView, dx, dy)
        IDAtCODQRCodeFragment.handleListScrolled(fragment)
    }

    private fun traceScroll(recyclerView: RecyclerView, dx: Int, dy: Int, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        handleScroll(recyclerView, dx, dy, proceedingJoinPoint)
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        // A null telemetry manager only skips logging, since the scroll has already been handled.
        if (gtManager == null) {
            return null
        }
        gtManager.logExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }
}
