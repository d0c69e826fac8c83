/*
 * Holds a ScrollView root in a lateinit field and routes each read of it through a telemetry
 * recorder. getRoot creates a join point from getRootStaticPart and this instance and delegates to
 * logRootAround. logRootAround obtains the view via getRootView, hands the join point and view to
 * gtManager when that manager is non-null, and returns the view. The static descriptors are set up
 * as part of class initialization, so they are ready for the first lookup.
 */
package com.ralnotra.app.databinding

import android.widget.ScrollView

import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentAetManualScanBinding : ViewBinding {

    /**
     * Assign before calling getRoot; an unassigned lateinit field throws
     * UninitializedPropertyAccessException when getRootView reads it.
     */
    lateinit var scrollViewRoot: ScrollView

    // Routes the root lookup through the logging aspect so it is reported to telemetry.
    override fun getRoot(): ScrollView {
        val joinPoint = Factory.makeJP(getRootStaticPart, this, this)
        val aspect = AspectLogging.aspectOf()
        // Casting to ScrollView is sound because the returned object is the scrollViewRoot field
        // value passed through unchanged.
        return logRootAround(this, joinPoint, aspect, joinPoint as ProceedingJoinPoint) as ScrollView
    }

    companion object {
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateAttachStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        /**
         * Tied to static initialization of the enclosing class, so it runs once before getRoot can
         * read getRootStaticPart.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("FragmentAetManualScanBinding.java", FragmentAetManualScanBinding::class.java)

            // Modifier strings follow java.lang.reflect.Modifier values: 1 is public for getRoot,
            // and 9 is public static for inflate and bind.
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentAetManualScanBinding", "", "", "", "android.widget.ScrollView"),
                58)

            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAetManualScanBinding",
                    "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.FragmentAetManualScanBinding"),
                63)

            // Colon-joined type and name lists correspond by position; for example, the second
            // type, ViewGroup, is named parent.
            inflateAttachStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAetManualScanBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent",
                    "", "com.ralnotra.app.databinding.FragmentAetManualScanBinding"),
                69)

            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentAetManualScanBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.FragmentAetManualScanBinding"),
                82)
        }

        @JvmStatic
        fun getRootView(binding: FragmentAetManualScanBinding, point: JoinPoint): ScrollView {
            return binding.scrollViewRoot
        }

        @JvmStatic
        fun logRootAround(binding: FragmentAetManualScanBinding, point: JoinPoint, aspect: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            val result = getRootView(binding, joinPoint)

            val gtManager = McDTelemetryManager.instance.gtManager

            // Nothing is recorded when gtManager is null, yet the root is returned either way;
            // both long arguments are zero.
            gtManager?.recordExecution(joinPoint, 0L, 0L, result)

            return result
        }
    }
}
