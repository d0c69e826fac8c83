/*
 * Provides the ConstraintLayout root for this binding and sends each root lookup to telemetry.
 * getRoot turns the call into an AspectJ join point using the static getRootPart descriptor. It
 * then calls getRootWithTelemetry, which reads rootView, logs it when a manager exists, and
 * returns it untyped for getRoot to cast back. Descriptors are shared across all instances and
 * filled once by the companion's init block during class initialization.
 */
package com.ralnotra.app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentCampaignOverlayNoBoxStyleBinding : ViewBinding {

    /**
     * Needs a value before getRoot is first called. Otherwise getRootBody throws
     * UninitializedPropertyAccessException and the logging step is never reached.
     */
    lateinit var rootView: ConstraintLayout

    override fun getRoot(): ConstraintLayout {
        val point = Factory.makeJP(getRootPart, this, this)
        // The join point has this binding as both its this and target. The ProceedingJoinPoint
        // cast assumes makeJP returns that type, and the final cast is sound because rootView is
        // what comes back.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

    companion object {

        // AspectJ join point descriptors for the woven methods
        lateinit var getRootPart: JoinPoint.StaticPart
        lateinit var inflatePart: JoinPoint.StaticPart
        lateinit var inflateWithParentPart: JoinPoint.StaticPart
        lateinit var bindPart: JoinPoint.StaticPart

        /**
         * Executed as part of class initialization, so the descriptors exist before any instance
         * can reach getRoot.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("FragmentCampaignOverlayNoBoxStyleBinding.java",
                FragmentCampaignOverlayNoBoxStyleBinding::class.java)
            // Every descriptor wraps the method-execution kind around a signature. The signature
            // takes, in order: modifiers, name, declaring type, parameter types, parameter names,
            // exceptions and return type.
            getRootPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentCampaignOverlayNoBoxStyleBinding", "",
                    "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 70)
            inflatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentCampaignOverlayNoBoxStyleBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.FragmentCampaignOverlayNoBoxStyleBinding"), 75)
            // Types and names are colon-joined and aligned by index: LayoutInflater matches
            // inflater, ViewGroup matches parent, and boolean matches attachToParent.
            inflateWithParentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentCampaignOverlayNoBoxStyleBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.FragmentCampaignOverlayNoBoxStyleBinding"), 81)
            bindPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentCampaignOverlayNoBoxStyleBinding",
                    "android.view.View", "rootView", "",
                    "com.ralnotra.app.databinding.FragmentCampaignOverlayNoBoxStyleBinding"), 94)
        }

        @JvmStatic
        fun getRootBody(binding: FragmentCampaignOverlayNoBoxStyleBinding, point: JoinPoint): ConstraintLayout =
            binding.rootView

        // Runs the original getRoot body and reports the result to telemetry
        @JvmStatic
        fun getRootWithTelemetry(binding: FragmentCampaignOverlayNoBoxStyleBinding, point: JoinPoint,
                                 logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val layout = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            // Without a manager nothing is logged, yet the layout is still returned, so root
            // access does not depend on telemetry.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
