/*
 * Serves a layout's root LinearLayout as its ViewBinding root while reporting each access. Static
 * join point parts are made once in the companion. getRoot wraps the getRoot part in a join point
 * bound to this binding and calls reportTelemetry. reportTelemetry takes the view from
 * getRootBody, passes it to the telemetry manager when one is present, and returns it.
 */
package com.ralnotra.app.databinding

import android.widget.LinearLayout
import androidx.annotation.NonNull
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class ActivityRdiConfigBinding : ViewBinding {
    /**
     * Holds the root view; reading it through getRoot before assignment throws
     * UninitializedPropertyAccessException.
     */
    @NonNull
    lateinit var rootView: LinearLayout

    @NonNull
    override fun getRoot() : LinearLayout {
        // This binding is both the this object and the target, so telemetry can tell which
        // instance's root was read.
        val joinPoint = Factory.makeJP(ActivityRdiConfigBinding.getRootStaticPart, this, this)
        return reportTelemetry(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as LinearLayout
    }

    companion object {
         lateinit var getRootStaticPart: JoinPoint.StaticPart
         lateinit var inflateStaticPart: JoinPoint.StaticPart
         lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
         lateinit var bindStaticPart: JoinPoint.StaticPart

         @JvmStatic
         fun initStaticParts() {
                // One factory is shared by all four static parts, so they all carry the same file
                // name and class.
                val factory = Factory("ActivityRdiConfigBinding.java", ActivityRdiConfigBinding::class.java)
                getRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ActivityRdiConfigBinding", "", "", "", "android.widget.LinearLayout"), 31)
                inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityRdiConfigBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ActivityRdiConfigBinding"), 36)
                inflateWithParentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityRdiConfigBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ActivityRdiConfigBinding"), 42)
                bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ActivityRdiConfigBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ActivityRdiConfigBinding"), 51)
             }

        init {
             initStaticParts()
         }

        @JvmStatic
         fun getRootBody(binding: ActivityRdiConfigBinding, joinPoint: JoinPoint?): LinearLayout {
             return binding.rootView
         }

        // Woven around advice: returns the root view and reports it to telemetry.
        @JvmStatic
         fun reportTelemetry(binding: ActivityRdiConfigBinding, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, proceedingJoinPoint: ProceedingJoinPoint): Any {
             // The root is fetched first, so the reported object and the returned object are the
             // same view.
             val res = getRootBody(binding, proceedingJoinPoint)
             val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                // This call is skipped when no telemetry manager is set; the two zero longs are
                // fixed on every call.
                gtManager.report(proceedingJoinPoint, 0L, 0L, res)
            }
             return res
         }

    }
}
