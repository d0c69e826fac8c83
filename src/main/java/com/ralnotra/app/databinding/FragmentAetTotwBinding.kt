/*
 * Keeps a RelativeLayout root in a lateinit field and passes each lookup of it through a telemetry
 * hook. getRoot combines getRootStaticPart with this instance into a join point and calls
 * logRootAround. logRootAround fetches the layout through getRootView, gives it and the join point
 * to gtManager when that manager exists, and returns it. The companion initializes its static
 * descriptors with the class, so they exist before the first lookup.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout

import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentAetTotwBinding : ViewBinding {

    /**
     * Must be assigned before any getRoot call; an unassigned read in getRootView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var relativeLayoutRoot: RelativeLayout

    // Routes the root lookup through the logging aspect so it is reported to telemetry.
    override fun getRoot(): RelativeLayout {
        val joinPoint = Factory.makeJP(getRootStaticPart, this, this)
        val aspect = AspectLogging.aspectOf()
        // The cast to RelativeLayout is sound because the returned object is the field value
        // itself, passed back as Any.
        return logRootAround(this, joinPoint, aspect, joinPoint as ProceedingJoinPoint) as RelativeLayout
    }

    companion object {
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateAttachStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        /**
         * Runs during the class's static initialization, which guarantees getRootStaticPart is
         * assigned before getRoot dereferences it.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("FragmentAetTotwBinding.java", FragmentAetTotwBinding::class.java)

            // 1 is public for getRoot, and 9 is public static for the inflate and bind
            // descriptors, per java.lang.reflect.Modifier bits.
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentAetTotwBinding", "", "", "", "android.widget.RelativeLayout"),
                33)

            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAetTotwBinding",
                    "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.FragmentAetTotwBinding"),
                38)

            // Colon-separated type and name lists match by position; for example, boolean
            // corresponds to attachToParent.
            inflateAttachStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAetTotwBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent",
                    "", "com.ralnotra.app.databinding.FragmentAetTotwBinding"),
                44)

            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentAetTotwBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.FragmentAetTotwBinding"),
                57)
        }

        @JvmStatic
        fun getRootView(binding: FragmentAetTotwBinding, point: JoinPoint): RelativeLayout {
            return binding.relativeLayoutRoot
        }

        @JvmStatic
        fun logRootAround(binding: FragmentAetTotwBinding, point: JoinPoint, aspect: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            val result = getRootView(binding, joinPoint)

            val gtManager = McDTelemetryManager.instance.gtManager

            // Recording is skipped when gtManager is null, and the root is still returned; zero
            // goes in for both long arguments.
            gtManager?.recordExecution(joinPoint, 0L, 0L, result)

            return result
        }
    }
}
