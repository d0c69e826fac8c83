/*
 * Wraps a plain View root as a ViewBinding, with getRoot reporting to telemetry before returning
 * it. Only three static join-point parts exist here, all created in initJoinPoints from the
 * companion's init block. getRoot builds a join point from the root part and this binding.
 * getRootAround reads the view via getRootBody, passes both to the GTManager when available, and
 * returns the view.
 */
package com.ralnotra.app.databinding

import android.view.View
import androidx.annotation.NonNull
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The constructor is private, so instances come only from code inside this class. root carries
 * NonNull on both the field and the parameter.
 */
class ValidityOverlayBinding private constructor(
    @field:NonNull @param:NonNull @JvmField var root: View
) : ViewBinding {

    // Root access is routed through the telemetry advice.
    override fun getRoot(): View {
        val point = Factory.makeJP(TRACE_ROOT_PART, this, this)
        // The cast back to View matches because getRootAround returns exactly what getRootBody
        // read from the root field.
        return getRootAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as View
    }

    companion object {

        // Static parts of the traced join points.
        lateinit var TRACE_ROOT_PART: JoinPoint.StaticPart
        lateinit var TRACE_INFLATE_PART: JoinPoint.StaticPart
        lateinit var TRACE_BIND_PART: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("ValidityOverlayBinding.java", ValidityOverlayBinding::class.java)
            TRACE_ROOT_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ValidityOverlayBinding", "", "", "", "android.view.View"), 36)
            // The recorded inflate signature takes just an inflater and a parent, with no attach
            // flag.
            TRACE_INFLATE_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ValidityOverlayBinding", "android.view.LayoutInflater:android.view.ViewGroup", "inflater:parent", "", "com.ralnotra.app.databinding.ValidityOverlayBinding"), 42)
            TRACE_BIND_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ValidityOverlayBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ValidityOverlayBinding"), 55)
        }

        @JvmStatic
        fun getRootBody(binding: ValidityOverlayBinding, point: JoinPoint?): View {
            return binding.root
        }

        @JvmStatic
        fun getRootAround(binding: ValidityOverlayBinding, point: JoinPoint?, logging: AspectLogging?,
                          joinPoint: ProceedingJoinPoint): Any {
            val view = getRootBody(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Tracking is skipped when getGtManager returns null; the view is returned either way,
            // and both long arguments are 0L.
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }
    }
}
