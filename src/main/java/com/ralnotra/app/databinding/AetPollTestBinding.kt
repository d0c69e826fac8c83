/*
 * Provides a layout's root RelativeLayout as its ViewBinding root and reports each request to
 * telemetry. The companion builds the AspectJ static parts once. getRoot binds the getRoot part to
 * this instance as a join point and hands it to reportTelemetry. That method reads the view
 * through getRootBody, reports it when a telemetry manager exists, and returns it.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.annotation.NonNull
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class AetPollTestBinding : ViewBinding {
    /**
     * Must be set before getRoot is called; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @NonNull
    lateinit var rootView: RelativeLayout

    @NonNull
    override fun getRoot() : RelativeLayout {
        // Using this as both the this object and the target lets the report name the exact binding
        // whose root was read.
        val joinPoint = Factory.makeJP(AetPollTestBinding.getRootStaticPart, this, this)
        return reportTelemetry(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as RelativeLayout
    }

    companion object {
         lateinit var getRootStaticPart: JoinPoint.StaticPart
         lateinit var inflateStaticPart: JoinPoint.StaticPart
         lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
         lateinit var bindStaticPart: JoinPoint.StaticPart

         @JvmStatic
         fun initStaticParts() {
                // Every static part below shares this factory's file name and class.
                val factory = Factory("AetPollTestBinding.java", AetPollTestBinding::class.java)
                getRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.AetPollTestBinding", "", "", "", "android.widget.RelativeLayout"), 203)
                inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.AetPollTestBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.AetPollTestBinding"), 208)
                inflateWithParentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.AetPollTestBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.AetPollTestBinding"), 214)
                bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.AetPollTestBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.AetPollTestBinding"), 227)
             }

        init {
             initStaticParts()
         }

        @JvmStatic
         fun getRootBody(binding: AetPollTestBinding, joinPoint: JoinPoint?): RelativeLayout {
             return binding.rootView
         }

        // Woven around advice: returns the root view and reports it to telemetry.
        @JvmStatic
         fun reportTelemetry(binding: AetPollTestBinding, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, proceedingJoinPoint: ProceedingJoinPoint): Any {
             val res = getRootBody(binding, proceedingJoinPoint)
             val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                // Reached only when a telemetry manager exists; the same view is passed here and
                // then returned, along with two fixed zero longs.
                gtManager.report(proceedingJoinPoint, 0L, 0L, res)
            }
             return res
         }

    }
}
