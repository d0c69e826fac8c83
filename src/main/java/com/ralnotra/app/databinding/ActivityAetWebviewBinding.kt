/*
 * Exposes a layout's root FrameLayout through the ViewBinding interface and reports each getRoot
 * call to telemetry. getRoot builds an AspectJ join point from a static part prepared once in the
 * companion object. It passes that join point to reportTelemetry, which reads rootView through
 * getRootBody and hands the view to the telemetry manager when one exists.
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

class ActivityAetWebviewBinding : ViewBinding {
    /**
     * Must be assigned before the first getRoot call; an earlier read through getRootBody throws
     * UninitializedPropertyAccessException.
     */
    @NonNull
    lateinit var rootView: FrameLayout

    @NonNull
    override fun getRoot() : FrameLayout {
        val joinPoint = Factory.makeJP(ActivityAetWebviewBinding.getRootStaticPart, this, this)
        // The final cast holds because reportTelemetry returns rootView itself; the cast to
        // ProceedingJoinPoint throws ClassCastException if the object from makeJP does not
        // implement that interface.
        return reportTelemetry(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as FrameLayout
    }

    companion object {
         lateinit var getRootStaticPart: JoinPoint.StaticPart
         lateinit var inflateStaticPart: JoinPoint.StaticPart
         lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
         lateinit var bindStaticPart: JoinPoint.StaticPart

         @JvmStatic
         fun initStaticParts() {
                val factory = Factory("ActivityAetWebviewBinding.java", ActivityAetWebviewBinding::class.java)
                getRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ActivityAetWebviewBinding", "", "", "", "android.widget.FrameLayout"), 31)
                inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetWebviewBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ActivityAetWebviewBinding"), 36)
                inflateWithParentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetWebviewBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ActivityAetWebviewBinding"), 42)
                bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ActivityAetWebviewBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ActivityAetWebviewBinding"), 51)
             }

        /**
         * Runs during companion initialization, which finishes before getRoot first reads
         * getRootStaticPart, so the lateinit parts are already set.
         */
        init {
             initStaticParts()
         }

        @JvmStatic
         fun getRootBody(binding: ActivityAetWebviewBinding, joinPoint: JoinPoint?): FrameLayout {
             return binding.rootView
         }

        // Woven around advice: returns the root view and reports it to telemetry.
        @JvmStatic
         fun reportTelemetry(binding: ActivityAetWebviewBinding, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, proceedingJoinPoint: ProceedingJoinPoint): Any {
             val res = getRootBody(binding, proceedingJoinPoint)
             val gtManager = McDTelemetryManager.instance.gtManager
            // With no telemetry manager the report is skipped but the root is still returned, so
            // getRoot works whether or not telemetry is set up.
            if (gtManager != null) {
                gtManager.report(proceedingJoinPoint, 0L, 0L, res)
            }
             return res
         }

    }
}
