/*
 * Holds a ScrollView root in a lateinit field and reports each root lookup to telemetry. getRoot
 * creates a join point from a class-level descriptor and this instance, then delegates to
 * logRootAround. logRootAround obtains the view from getRootView, forwards it and the join point
 * to gtManager if one is set, and returns the view. The companion's descriptors are created during
 * class initialization, so they are always present when getRoot runs.
 */
package com.ralnotra.app.databinding

import android.widget.ScrollView

import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentBonusDealDetailBinding : ViewBinding {

    /**
     * Must be set before getRoot is called, or reading it in getRootView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scrollViewRoot: ScrollView

    // Routes the root lookup through the logging aspect so it is reported to telemetry.
    override fun getRoot(): ScrollView {
        val joinPoint = Factory.makeJP(getRootStaticPart, this, this)
        val aspect = AspectLogging.aspectOf()
        // The cast to ScrollView holds because logRootAround returns the scrollViewRoot value
        // unchanged, typed as Any.
        return logRootAround(this, joinPoint, aspect, joinPoint as ProceedingJoinPoint) as ScrollView
    }

    companion object {
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateAttachStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        /**
         * This initializer is part of the class's static initialization, so all four descriptors
         * are assigned before any getRoot call.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("FragmentBonusDealDetailBinding.java", FragmentBonusDealDetailBinding::class.java)

            // Following java.lang.reflect.Modifier bits, 1 marks getRoot as public, and 9 marks
            // inflate and bind as public static.
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentBonusDealDetailBinding", "", "", "", "android.widget.ScrollView"),
                65)

            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentBonusDealDetailBinding",
                    "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.FragmentBonusDealDetailBinding"),
                70)

            // Parameter types and names are colon-joined lists matched by position, so the
            // ViewGroup parameter here is named parent.
            inflateAttachStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentBonusDealDetailBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent",
                    "", "com.ralnotra.app.databinding.FragmentBonusDealDetailBinding"),
                76)

            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentBonusDealDetailBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.FragmentBonusDealDetailBinding"),
                89)
        }

        @JvmStatic
        fun getRootView(binding: FragmentBonusDealDetailBinding, point: JoinPoint): ScrollView {
            return binding.scrollViewRoot
        }

        @JvmStatic
        fun logRootAround(binding: FragmentBonusDealDetailBinding, point: JoinPoint, aspect: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            val result = getRootView(binding, joinPoint)

            val gtManager = McDTelemetryManager.instance.gtManager

            // When gtManager is null, nothing is recorded and the root is still returned; both
            // long arguments are passed as zero.
            gtManager?.recordExecution(joinPoint, 0L, 0L, result)

            return result
        }
    }
}
