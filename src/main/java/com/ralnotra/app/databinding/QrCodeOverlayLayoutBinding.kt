/*
 * Holds a LinearLayout root behind the ViewBinding interface and passes every getRoot call through
 * a telemetry step. Four lateinit AspectJ static parts are created in the companion's init block.
 * getRoot combines the root part with this binding into a join point. getRootAround reads the
 * layout via getRootBody, offers it with the join point to the GTManager if getGtManager returns
 * one, and hands the same layout back.
 */
package com.ralnotra.app.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Because root is a public var, a caller can replace the layout, and later getRoot calls and
 * telemetry reports will carry the new one.
 */
class QrCodeOverlayLayoutBinding(
        @JvmField var root: LinearLayout
) : ViewBinding {

    // Root access is routed through the telemetry advice.
    override fun getRoot(): LinearLayout {
        val point = Factory.makeJP(TRACE_ROOT_PART, this, this)
        // makeJP produces an object that implements ProceedingJoinPoint, which the cast needs.
        // getRootAround returns Any, so the result is cast back to the LinearLayout it was read
        // as.
        return getRootAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
    }

    companion object {

        // Static parts of the traced join points.
        lateinit var TRACE_ROOT_PART: JoinPoint.StaticPart
        lateinit var TRACE_INFLATE_PART: JoinPoint.StaticPart
        lateinit var TRACE_INFLATE_PARENT_PART: JoinPoint.StaticPart
        lateinit var TRACE_BIND_PART: JoinPoint.StaticPart

        /**
         * initJoinPoints must finish before getRoot touches TRACE_ROOT_PART; this block runs it
         * during class initialization, ahead of any instance.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("QrCodeOverlayLayoutBinding.java", QrCodeOverlayLayoutBinding::class.java)
            TRACE_ROOT_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.QrCodeOverlayLayoutBinding", "", "", "", "android.widget.LinearLayout"), 85)
            TRACE_INFLATE_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.QrCodeOverlayLayoutBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.QrCodeOverlayLayoutBinding"), 90)
            TRACE_INFLATE_PARENT_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.QrCodeOverlayLayoutBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.QrCodeOverlayLayoutBinding"), 96)
            TRACE_BIND_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.QrCodeOverlayLayoutBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.QrCodeOverlayLayoutBinding"), 109)
        }

        @JvmStatic
        fun getRootBody(binding: QrCodeOverlayLayoutBinding, point: JoinPoint?): LinearLayout {
            return binding.root
        }

        @JvmStatic
        fun getRootAround(binding: QrCodeOverlayLayoutBinding, point: JoinPoint?, logging: AspectLogging?,
                          joinPoint: ProceedingJoinPoint): Any {
            val layout = getRootBody(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Both long arguments are constant 0L. Telemetry only sees the call when a manager
                // is present; otherwise the layout passes straight through.
                manager.trackExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
