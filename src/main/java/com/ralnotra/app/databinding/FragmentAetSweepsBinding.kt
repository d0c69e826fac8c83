/*
 * Keeps a RelativeLayout root in a lateinit field and sends every request for it through a
 * telemetry call. getRoot turns getRootStaticPart plus this instance into a join point and passes
 * it to logRootAround. logRootAround pulls the root via getRootView, hands it and the join point
 * to gtManager if that exists, and returns it. The companion builds its four static descriptors at
 * class initialization, ahead of any getRoot.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout

import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentAetSweepsBinding : ViewBinding {

    /**
     * Should be assigned before getRoot is used, since reading an unassigned lateinit field throws
     * UninitializedPropertyAccessException.
     */
    lateinit var relativeLayoutRoot: RelativeLayout

    // Routes the root lookup through the logging aspect so it is reported to telemetry.
    override fun getRoot(): RelativeLayout {
        val joinPoint = Factory.makeJP(getRootStaticPart, this, this)
        val aspect = AspectLogging.aspectOf()
        // The cast to RelativeLayout succeeds because the value returned is the field read in
        // getRootView, not a copy or a wrapper.
        return logRootAround(this, joinPoint, aspect, joinPoint as ProceedingJoinPoint) as RelativeLayout
    }

    companion object {
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateAttachStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        /**
         * Runs as part of static initialization, so the descriptors, including the one getRoot
         * reads, are set exactly once before use.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("FragmentAetSweepsBinding.java", FragmentAetSweepsBinding::class.java)

            // 1 means public here, while 9 in the inflate and bind descriptors means public
            // static, following java.lang.reflect.Modifier bits.
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentAetSweepsBinding", "", "", "", "android.widget.RelativeLayout"),
                48)

            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAetSweepsBinding",
                    "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.FragmentAetSweepsBinding"),
                53)

            // The colon-separated type list and name list line up by position: LayoutInflater with
            // inflater, ViewGroup with parent, boolean with attachToParent.
            inflateAttachStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAetSweepsBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent",
                    "", "com.ralnotra.app.databinding.FragmentAetSweepsBinding"),
                59)

            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentAetSweepsBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.FragmentAetSweepsBinding"),
                72)
        }

        @JvmStatic
        fun getRootView(binding: FragmentAetSweepsBinding, point: JoinPoint): RelativeLayout {
            return binding.relativeLayoutRoot
        }

        @JvmStatic
        fun logRootAround(binding: FragmentAetSweepsBinding, point: JoinPoint, aspect: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            val result = getRootView(binding, joinPoint)

            val gtManager = McDTelemetryManager.instance.gtManager

            // A null gtManager means nothing is recorded, but the root is returned all the same;
            // zero is passed for both long arguments.
            gtManager?.recordExecution(joinPoint, 0L, 0L, result)

            return result
        }
    }
}
