/*
 * Supplies the root FrameLayout of a layout as its ViewBinding root and sends every lookup through
 * a telemetry hook. The companion object builds four AspectJ static parts once from a single
 * Factory. getRoot turns the getRoot part into a join point bound to this instance.
 * reportTelemetry then reads the root via getRootBody, reports it if a telemetry manager is
 * present, and returns it.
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

class ActivityBonusDealDetailBinding : ViewBinding {
    /**
     * Never null once set, but it is lateinit, so calling getRoot before assignment fails with
     * UninitializedPropertyAccessException.
     */
    @NonNull
    lateinit var rootView: FrameLayout

    @NonNull
    override fun getRoot() : FrameLayout {
        // This binding is passed as both the this object and the target, so the join point
        // reported to telemetry identifies the instance whose root was read.
        val joinPoint = Factory.makeJP(ActivityBonusDealDetailBinding.getRootStaticPart, this, this)
        return reportTelemetry(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as FrameLayout
    }

    companion object {
         lateinit var getRootStaticPart: JoinPoint.StaticPart
         lateinit var inflateStaticPart: JoinPoint.StaticPart
         lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
         lateinit var bindStaticPart: JoinPoint.StaticPart

         @JvmStatic
         fun initStaticParts() {
                val factory = Factory("ActivityBonusDealDetailBinding.java", ActivityBonusDealDetailBinding::class.java)
                getRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ActivityBonusDealDetailBinding", "", "", "", "android.widget.FrameLayout"), 31)
                inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityBonusDealDetailBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ActivityBonusDealDetailBinding"), 36)
                // Parameter types and names are parallel colon-separated lists: LayoutInflater,
                // ViewGroup and boolean pair with inflater, parent and attachToParent, so adding a
                // parameter means extending both lists.
                inflateWithParentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityBonusDealDetailBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ActivityBonusDealDetailBinding"), 42)
                bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ActivityBonusDealDetailBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ActivityBonusDealDetailBinding"), 51)
             }

        init {
             initStaticParts()
         }

        @JvmStatic
         fun getRootBody(binding: ActivityBonusDealDetailBinding, joinPoint: JoinPoint?): FrameLayout {
             return binding.rootView
         }

        // Woven around advice: returns the root view and reports it to telemetry.
        @JvmStatic
         fun reportTelemetry(binding: ActivityBonusDealDetailBinding, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, proceedingJoinPoint: ProceedingJoinPoint): Any {
             // The root is read before the telemetry check, so the same view object is both
             // reported and returned.
             val res = getRootBody(binding, proceedingJoinPoint)
             val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.report(proceedingJoinPoint, 0L, 0L, res)
            }
             return res
         }

    }
}
