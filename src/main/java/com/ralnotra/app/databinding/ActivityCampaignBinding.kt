/*
 * Returns a layout's root FrameLayout as the ViewBinding root and logs each access to telemetry.
 * getRoot creates a join point for this instance from the shared getRoot static part and routes it
 * through reportTelemetry. That method calls getRootBody for the view, reports the view when the
 * telemetry manager singleton holds a manager, and returns it unchanged.
 */
package com.ralnotra.app.databinding

import android.widget.FrameLayout
import androidx.annotation.NonNull
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class ActivityCampaignBinding : ViewBinding {
    /**
     * Set this before any getRoot call; the field is lateinit, so an unset read throws
     * UninitializedPropertyAccessException.
     */
    @NonNull
    lateinit var rootView: FrameLayout

    @NonNull
    override fun getRoot() : FrameLayout {
        val joinPoint = Factory.makeJP(ActivityCampaignBinding.getRootStaticPart, this, this)
        // The cast to ProceedingJoinPoint throws ClassCastException if the result of makeJP does
        // not implement that interface.
        return reportTelemetry(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as FrameLayout
    }

    companion object {
         lateinit var getRootStaticPart: JoinPoint.StaticPart
         lateinit var inflateStaticPart: JoinPoint.StaticPart
         lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
         lateinit var bindStaticPart: JoinPoint.StaticPart

         @JvmStatic
         fun initStaticParts() {
                val factory = Factory("ActivityCampaignBinding.java", ActivityCampaignBinding::class.java)
                getRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ActivityCampaignBinding", "", "", "", "android.widget.FrameLayout"), 31)
                inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityCampaignBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ActivityCampaignBinding"), 36)
                inflateWithParentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityCampaignBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ActivityCampaignBinding"), 42)
                bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ActivityCampaignBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ActivityCampaignBinding"), 51)
             }

        /**
         * Companion initialization runs this once, before getRoot can read getRootStaticPart, so
         * makeJP never receives an unset part.
         */
        init {
             initStaticParts()
         }

        @JvmStatic
         fun getRootBody(binding: ActivityCampaignBinding, joinPoint: JoinPoint?): FrameLayout {
             return binding.rootView
         }

        // Woven around advice: returns the root view and reports it to telemetry.
        @JvmStatic
         fun reportTelemetry(binding: ActivityCampaignBinding, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, proceedingJoinPoint: ProceedingJoinPoint): Any {
             val res = getRootBody(binding, proceedingJoinPoint)
             val gtManager = McDTelemetryManager.instance.gtManager
            // A null telemetry manager skips reporting; the root is returned either way, so views
            // still resolve before telemetry is set up.
            if (gtManager != null) {
                gtManager.report(proceedingJoinPoint, 0L, 0L, res)
            }
             return res
         }

    }
}
