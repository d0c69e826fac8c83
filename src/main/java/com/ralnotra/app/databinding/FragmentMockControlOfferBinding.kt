/*
 * Supplies the ScrollView root of this binding while reporting each retrieval to telemetry.
 * getRoot builds a join point from the static getRootPart descriptor. It passes that join point to
 * getRootWithTelemetry, which takes rootView from getRootBody, logs it when a manager is present,
 * and returns it for getRoot to cast. The companion's init block sets all descriptors once at
 * class initialization, before any instance exists.
 */
package com.ralnotra.app.databinding

import android.widget.ScrollView
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentMockControlOfferBinding : ViewBinding {

    /**
     * Must be assigned before any getRoot call. Reading it earlier throws
     * UninitializedPropertyAccessException in getRootBody, ahead of the log call.
     */
    lateinit var rootView: ScrollView

    override fun getRoot(): ScrollView {
        val point = Factory.makeJP(getRootPart, this, this)
        // The ProceedingJoinPoint cast depends on makeJP returning that type. The ScrollView cast
        // always succeeds because the helper returns rootView unchanged.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ScrollView
    }

    companion object {

        // AspectJ join point descriptors for the woven methods
        lateinit var getRootPart: JoinPoint.StaticPart
        lateinit var inflatePart: JoinPoint.StaticPart
        lateinit var inflateWithParentPart: JoinPoint.StaticPart
        lateinit var bindPart: JoinPoint.StaticPart

        /**
         * Because this runs during class initialization, no instance can call getRoot before the
         * descriptors are set.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("FragmentMockControlOfferBinding.java", FragmentMockControlOfferBinding::class.java)
            // The descriptor combines the method-execution kind with a signature. The signature's
            // arguments are modifiers, name, declaring type, parameter types, parameter names,
            // exceptions and return type, in sequence.
            getRootPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentMockControlOfferBinding", "", "", "",
                    "android.widget.ScrollView"), 72)
            inflatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentMockControlOfferBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.FragmentMockControlOfferBinding"), 77)
            // The type list and name list are colon-separated and matched by index: LayoutInflater
            // with inflater, ViewGroup with parent, boolean with attachToParent.
            inflateWithParentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentMockControlOfferBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.FragmentMockControlOfferBinding"), 83)
            bindPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentMockControlOfferBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.FragmentMockControlOfferBinding"),
                96)
        }

        @JvmStatic
        fun getRootBody(binding: FragmentMockControlOfferBinding, point: JoinPoint): ScrollView = binding.rootView

        // Runs the original getRoot body and reports the result to telemetry
        @JvmStatic
        fun getRootWithTelemetry(binding: FragmentMockControlOfferBinding, point: JoinPoint, logging: AspectLogging,
                                 joinPoint: ProceedingJoinPoint): Any {
            val view = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            // If there is no manager, logging is skipped and the view is still returned, so
            // getRoot works with or without telemetry.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }
    }
}
