/*
 * Returns this binding's ScrollView root and logs each lookup with the telemetry manager. getRoot
 * turns the call into an AspectJ join point from the getRootPart descriptor. It routes that join
 * point through getRootWithTelemetry, which reads rootView, logs it and returns it untyped. The
 * shared descriptors are written once by the companion init during class initialization.
 */
package com.ralnotra.app.databinding

import android.widget.ScrollView
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentPrivacyPolicyBinding : ViewBinding {

    /**
     * Has to hold a view before getRoot is called. An unset read throws
     * UninitializedPropertyAccessException inside getRootBody, and nothing is logged.
     */
    lateinit var rootView: ScrollView

    override fun getRoot(): ScrollView {
        val point = Factory.makeJP(getRootPart, this, this)
        // The join point uses this binding as both its this and target. The ProceedingJoinPoint
        // cast relies on the makeJP result, and the ScrollView cast holds because only rootView is
        // returned.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ScrollView
    }

    companion object {

        // AspectJ join point descriptors for the woven methods
        lateinit var getRootPart: JoinPoint.StaticPart
        lateinit var inflatePart: JoinPoint.StaticPart
        lateinit var inflateWithParentPart: JoinPoint.StaticPart
        lateinit var bindPart: JoinPoint.StaticPart

        /**
         * Class initialization completes before any constructor runs, so getRootPart is set
         * whenever getRoot needs it.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("FragmentPrivacyPolicyBinding.java", FragmentPrivacyPolicyBinding::class.java)
            // Each descriptor pairs the method-execution kind with a signature made of modifiers,
            // name, declaring type, parameter types, parameter names, exceptions and return type,
            // passed in that order.
            getRootPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentPrivacyPolicyBinding", "", "", "",
                    "android.widget.ScrollView"), 62)
            inflatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentPrivacyPolicyBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.FragmentPrivacyPolicyBinding"), 67)
            // Colon-separated types and names correspond position by position: LayoutInflater to
            // inflater, ViewGroup to parent, boolean to attachToParent.
            inflateWithParentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentPrivacyPolicyBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.FragmentPrivacyPolicyBinding"), 73)
            bindPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentPrivacyPolicyBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.FragmentPrivacyPolicyBinding"), 86)
        }

        @JvmStatic
        fun getRootBody(binding: FragmentPrivacyPolicyBinding, point: JoinPoint): ScrollView = binding.rootView

        // Runs the original getRoot body and reports the result to telemetry
        @JvmStatic
        fun getRootWithTelemetry(binding: FragmentPrivacyPolicyBinding, point: JoinPoint, logging: AspectLogging,
                                 joinPoint: ProceedingJoinPoint): Any {
            val view = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            // A missing manager suppresses only the log; the view is returned regardless.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }
    }
}
