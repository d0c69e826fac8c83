/*
 * Serves the FrameLayout root of this binding and reports each access to a telemetry manager.
 * getRoot wraps itself in an AspectJ join point built from the getRootPart descriptor. It hands
 * that join point to getRootWithTelemetry, which fetches rootView and logs it. The descriptors are
 * shared statics, set once when the class initializes.
 */
package com.ralnotra.app.databinding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentCampaignBinding : ViewBinding {

    /**
     * Has to be set before the first getRoot call; otherwise getRootBody throws
     * UninitializedPropertyAccessException and no telemetry is sent.
     */
    lateinit var rootView: FrameLayout

    override fun getRoot(): FrameLayout {
        val point = Factory.makeJP(getRootPart, this, this)
        // The join point is created with this binding as both its this and target and is cast to
        // ProceedingJoinPoint. The helper returns Any, so the FrameLayout cast restores the type;
        // it cannot fail, since the value is rootView.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as FrameLayout
    }

    companion object {

        // AspectJ join point descriptors for the woven methods
        lateinit var getRootPart: JoinPoint.StaticPart
        lateinit var inflatePart: JoinPoint.StaticPart
        lateinit var inflateWithParentPart: JoinPoint.StaticPart
        lateinit var bindPart: JoinPoint.StaticPart

        /**
         * Runs in the class's static initialization, ahead of any instance, so every descriptor is
         * ready before getRoot can run.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("FragmentCampaignBinding.java", FragmentCampaignBinding::class.java)
            // makeSJP combines the method-execution kind with a method signature. The signature
            // lists modifiers, name, declaring type, parameter types, parameter names, exceptions
            // and return type.
            getRootPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentCampaignBinding", "", "", "",
                    "android.widget.FrameLayout"), 82)
            inflatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentCampaignBinding",
                    "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.FragmentCampaignBinding"),
                87)
            // Types and names are colon-separated and paired by position, so the three types line
            // up with inflater, parent and attachToParent.
            inflateWithParentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentCampaignBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.FragmentCampaignBinding"), 93)
            bindPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentCampaignBinding", "android.view.View",
                    "rootView", "", "com.ralnotra.app.databinding.FragmentCampaignBinding"), 106)
        }

        @JvmStatic
        fun getRootBody(binding: FragmentCampaignBinding, point: JoinPoint): FrameLayout = binding.rootView

        // Runs the original getRoot body and reports the result to telemetry
        @JvmStatic
        fun getRootWithTelemetry(binding: FragmentCampaignBinding, point: JoinPoint, logging: AspectLogging,
                                 joinPoint: ProceedingJoinPoint): Any {
            val layout = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            // When no manager is available, logging is skipped but the layout still reaches the
            // caller.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
