/*
 * Keeps a RelativeLayout root in a lateinit field and reports each root lookup to telemetry.
 * getRoot wraps the call in a join point built from a precomputed static descriptor and calls
 * logRootAround. logRootAround reads the layout through getRootView, passes it with the join point
 * to gtManager when present, and returns it unchanged. The companion prepares its descriptors when
 * the class is initialized, before any instance call.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout

import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentAetScanBinding : ViewBinding {

    /**
     * Must be assigned before getRoot runs, or getRootView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var relativeLayoutRoot: RelativeLayout

    // Routes the root lookup through the logging aspect so it is reported to telemetry.
    override fun getRoot(): RelativeLayout {
        val joinPoint = Factory.makeJP(getRootStaticPart, this, this)
        val aspect = AspectLogging.aspectOf()
        // The cast to RelativeLayout is sound since logRootAround returns relativeLayoutRoot
        // itself, typed as Any.
        return logRootAround(this, joinPoint, aspect, joinPoint as ProceedingJoinPoint) as RelativeLayout
    }

    companion object {
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateAttachStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        /**
         * Executed during the class's static initialization, so getRootStaticPart is populated
         * before getRoot builds its join point.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("FragmentAetScanBinding.java", FragmentAetScanBinding::class.java)

            // 1 marks a public method, and 9 marks the public static inflate and bind methods, per
            // java.lang.reflect.Modifier bits.
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentAetScanBinding", "", "", "", "android.widget.RelativeLayout"),
                68)

            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAetScanBinding",
                    "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.FragmentAetScanBinding"),
                73)

            // Types and names are given as colon-separated lists that match by position across the
            // three parameters of this inflate overload.
            inflateAttachStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAetScanBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent",
                    "", "com.ralnotra.app.databinding.FragmentAetScanBinding"),
                79)

            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentAetScanBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.FragmentAetScanBinding"),
                92)
        }

        @JvmStatic
        fun getRootView(binding: FragmentAetScanBinding, point: JoinPoint): RelativeLayout {
            return binding.relativeLayoutRoot
        }

        @JvmStatic
        fun logRootAround(binding: FragmentAetScanBinding, point: JoinPoint, aspect: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            val result = getRootView(binding, joinPoint)

            val gtManager = McDTelemetryManager.instance.gtManager

            // When gtManager is null, recording is skipped and the root is still returned; the two
            // long arguments are passed as zero.
            gtManager?.recordExecution(joinPoint, 0L, 0L, result)

            return result
        }
    }
}
