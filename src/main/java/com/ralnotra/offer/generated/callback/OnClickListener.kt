/*
 * Turns a View click into a call on a Listener with the callbackId fixed at construction, then
 * reports the click to telemetry. onClick wraps the view in an AspectJ join point built from a
 * shared static part. The companion then calls the listener and, after that, asks
 * McDTelemetryManager for a GTManager to track the click.
 */
package com.ralnotra.offer.generated.callback

import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * callbackId is fixed for each instance and is passed to the listener in place of any position
 * worked out at click time.
 */
class OnClickListener(@JvmField val listener: Listener, @JvmField val callbackId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val point = Factory.makeJP(onClickStaticPart, this, this, view)
        dispatchClickWithTelemetry(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    interface Listener {
        fun onItemClicked(position: Int, view: View)
    }

    companion object {
        lateinit var onClickStaticPart: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Builds the AspectJ static join point used to trace onClick executions.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("OnClickListener.java", OnClickListener::class.java)
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.offer.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"), 11)
        }

        @JvmStatic
        fun dispatchClick(clickListener: OnClickListener, view: View, point: JoinPoint) {
            // The listener gets callbackId as its position argument, so an instance built with 3
            // calls onItemClicked(3, view).
            clickListener.listener.onItemClicked(clickListener.callbackId, view)
        }

        @JvmStatic
        fun dispatchClickWithTelemetry(clickListener: OnClickListener, view: View, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchClick(clickListener, view, joinPoint)
            // The manager is looked up only after the listener returns, so a missing manager skips
            // the report but never the click. The result is always null.
            val manager: GTManager? = McDTelemetryManager.getGTManager()
            if (manager != null) {
                manager.trackClick(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
