/*
 * Returns a layout's root ScrollView as the ViewBinding root and reports every getRoot call to
 * telemetry. The companion object prepares four AspectJ static parts once. getRoot makes a join
 * point for this instance from the getRoot part. reportTelemetry then reads rootView via
 * getRootBody, forwards it to the telemetry manager if one is set, and returns it.
 */
package com.ralnotra.app.databinding

import android.widget.ScrollView
import androidx.annotation.NonNull
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class ActivityRegistrationLandingBinding : ViewBinding {
    /**
     * The field is lateinit, so calling getRoot before assignment fails with
     * UninitializedPropertyAccessException rather than returning null.
     */
    @NonNull
    lateinit var rootView: ScrollView

    @NonNull
    override fun getRoot() : ScrollView {
        val joinPoint = Factory.makeJP(ActivityRegistrationLandingBinding.getRootStaticPart, this, this)
        // Casting the Any result to ScrollView holds because reportTelemetry returns rootView; the
        // ProceedingJoinPoint cast throws ClassCastException if the object from makeJP lacks that
        // interface.
        return reportTelemetry(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as ScrollView
    }

    companion object {
         lateinit var getRootStaticPart: JoinPoint.StaticPart
         lateinit var inflateStaticPart: JoinPoint.StaticPart
         lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
         lateinit var bindStaticPart: JoinPoint.StaticPart

         @JvmStatic
         fun initStaticParts() {
                val factory = Factory("ActivityRegistrationLandingBinding.java", ActivityRegistrationLandingBinding::class.java)
                getRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ActivityRegistrationLandingBinding", "", "", "", "android.widget.ScrollView"), 63)
                inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityRegistrationLandingBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ActivityRegistrationLandingBinding"), 68)
                // Parameter types and names are parallel colon-separated lists, three each here:
                // LayoutInflater, ViewGroup and boolean with inflater, parent and attachToParent.
                inflateWithParentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityRegistrationLandingBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ActivityRegistrationLandingBinding"), 74)
                bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ActivityRegistrationLandingBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ActivityRegistrationLandingBinding"), 87)
             }

        /**
         * Runs at companion initialization, before getRoot can read getRootStaticPart, so the
         * parts are never read unset.
         */
        init {
             initStaticParts()
         }

        @JvmStatic
         fun getRootBody(binding: ActivityRegistrationLandingBinding, joinPoint: JoinPoint?): ScrollView {
             return binding.rootView
         }

        // Woven around advice: returns the root view and reports it to telemetry.
        @JvmStatic
         fun reportTelemetry(binding: ActivityRegistrationLandingBinding, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, proceedingJoinPoint: ProceedingJoinPoint): Any {
             val res = getRootBody(binding, proceedingJoinPoint)
             val gtManager = McDTelemetryManager.instance.gtManager
            // A missing telemetry manager only skips the report; the root is still returned.
            if (gtManager != null) {
                gtManager.report(proceedingJoinPoint, 0L, 0L, res)
            }
             return res
         }

    }
}
