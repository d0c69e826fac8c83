/*
 * Returns this binding's ConstraintLayout root and records each lookup with the telemetry manager.
 * getRoot creates a join point from the static getRootPart descriptor. It delegates to
 * getRootWithTelemetry, which reads rootView through getRootBody and logs the result. The four
 * descriptors live in the companion and are populated by its init block when the class first
 * loads, before any binding can exist.
 */
package com.ralnotra.app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentCampaignOverlayBinding : ViewBinding {

    /**
     * Accessing this before assignment makes getRoot throw UninitializedPropertyAccessException
     * from getRootBody, with nothing logged.
     */
    lateinit var rootView: ConstraintLayout

    override fun getRoot(): ConstraintLayout {
        val point = Factory.makeJP(getRootPart, this, this)
        // The cast to ProceedingJoinPoint depends on makeJP returning an object of that type. The
        // ConstraintLayout cast always succeeds because the helper only ever returns rootView.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

    companion object {

        // AspectJ join point descriptors for the woven methods
        lateinit var getRootPart: JoinPoint.StaticPart
        lateinit var inflatePart: JoinPoint.StaticPart
        lateinit var inflateWithParentPart: JoinPoint.StaticPart
        lateinit var bindPart: JoinPoint.StaticPart

        /**
         * Static initialization finishes before any constructor runs, which guarantees getRootPart
         * is set when getRoot uses it.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("FragmentCampaignOverlayBinding.java", FragmentCampaignOverlayBinding::class.java)
            // A descriptor couples the method-execution kind with a signature. The signature's
            // arguments are modifiers, method name, declaring type, parameter types, parameter
            // names, exceptions and return type, in that order.
            getRootPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentCampaignOverlayBinding", "", "", "",
                    "androidx.constraintlayout.widget.ConstraintLayout"), 49)
            inflatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentCampaignOverlayBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.FragmentCampaignOverlayBinding"), 54)
            // The parallel colon-separated lists pair each type with a name: LayoutInflater to
            // inflater, ViewGroup to parent, boolean to attachToParent.
            inflateWithParentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentCampaignOverlayBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.FragmentCampaignOverlayBinding"), 60)
            bindPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentCampaignOverlayBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.FragmentCampaignOverlayBinding"),
                73)
        }

        @JvmStatic
        fun getRootBody(binding: FragmentCampaignOverlayBinding, point: JoinPoint): ConstraintLayout = binding.rootView

        // Runs the original getRoot body and reports the result to telemetry
        @JvmStatic
        fun getRootWithTelemetry(binding: FragmentCampaignOverlayBinding, point: JoinPoint, logging: AspectLogging,
                                 joinPoint: ProceedingJoinPoint): Any {
            val layout = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            // A missing manager only drops the log entry; the caller still receives the layout.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
