/*
 * Exposes a ConstraintLayout root through the ViewBinding interface and reports each getRoot call
 * to telemetry. The companion builds AspectJ static join-point parts when the class is
 * initialized. getRoot turns the root part into a join point for this instance. getRootAround
 * reads the field via getRootBody, hands the join point and layout to the GTManager if one exists,
 * and returns the layout.
 */
package com.ralnotra.app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * root is a public mutable field, so getRoot returns whatever layout it holds at the moment of the
 * call, not necessarily the constructor argument.
 */
class ProgramBenefitsFirstSectionBinding(
    @JvmField var root: ConstraintLayout
) : ViewBinding {

    // Root access is routed through the telemetry advice.
    override fun getRoot(): ConstraintLayout {
        val point = Factory.makeJP(TRACE_ROOT_PART, this, this)
        // The AspectJ runtime's makeJP returns an object that implements ProceedingJoinPoint, so
        // this cast holds. The Any result casts back to ConstraintLayout because getRootBody
        // returns the root field itself.
        return getRootAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

    companion object {

        // Static parts of the traced join points.
        lateinit var TRACE_ROOT_PART: JoinPoint.StaticPart
        lateinit var TRACE_INFLATE_PART: JoinPoint.StaticPart
        lateinit var TRACE_INFLATE_PARENT_PART: JoinPoint.StaticPart
        lateinit var TRACE_BIND_PART: JoinPoint.StaticPart

        /**
         * Runs during class initialization, before any instance exists, so TRACE_ROOT_PART is
         * assigned by the time getRoot reads it; reading a lateinit part before assignment would
         * throw.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("ProgramBenefitsFirstSectionBinding.java", ProgramBenefitsFirstSectionBinding::class.java)
            TRACE_ROOT_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ProgramBenefitsFirstSectionBinding", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 72)
            TRACE_INFLATE_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ProgramBenefitsFirstSectionBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ProgramBenefitsFirstSectionBinding"), 77)
            TRACE_INFLATE_PARENT_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ProgramBenefitsFirstSectionBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ProgramBenefitsFirstSectionBinding"), 83)
            TRACE_BIND_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ProgramBenefitsFirstSectionBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ProgramBenefitsFirstSectionBinding"), 96)
        }

        @JvmStatic
        fun getRootBody(binding: ProgramBenefitsFirstSectionBinding, point: JoinPoint?): ConstraintLayout {
            return binding.root
        }

        @JvmStatic
        fun getRootAround(binding: ProgramBenefitsFirstSectionBinding, point: JoinPoint?, logging: AspectLogging?,
                          joinPoint: ProceedingJoinPoint): Any {
            val layout = getRootBody(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Both long arguments are fixed at 0L. When getGtManager returns null this call is
                // skipped, and the layout is still returned.
                manager.trackExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
