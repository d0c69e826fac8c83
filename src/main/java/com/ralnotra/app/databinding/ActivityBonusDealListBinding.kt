/*
 * Provides the ViewBinding root of a FrameLayout-based layout and reports each request for it.
 * Static join point parts are made once when the companion initializes. getRoot wraps the getRoot
 * part in a join point for this binding. reportTelemetry then fetches rootView via getRootBody and
 * forwards it to the telemetry manager only when that manager is non-null.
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

class ActivityBonusDealListBinding : ViewBinding {
    @NonNull
    lateinit var rootView: FrameLayout

    @NonNull
    override fun getRoot() : FrameLayout {
        val joinPoint = Factory.makeJP(ActivityBonusDealListBinding.getRootStaticPart, this, this)
        // reportTelemetry is typed to return Any, so the result is cast back; the value is
        // rootView, so the FrameLayout cast holds.
        return reportTelemetry(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as FrameLayout
    }

    companion object {
         /**
          * Each static part describes one method signature and is shared by every instance of the
          * binding, so no part is rebuilt per call.
          */
         lateinit var getRootStaticPart: JoinPoint.StaticPart
         lateinit var inflateStaticPart: JoinPoint.StaticPart
         lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
         lateinit var bindStaticPart: JoinPoint.StaticPart

         @JvmStatic
         fun initStaticParts() {
                // The file name and class given here become the source details carried by every
                // static part this factory makes.
                val factory = Factory("ActivityBonusDealListBinding.java", ActivityBonusDealListBinding::class.java)
                getRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ActivityBonusDealListBinding", "", "", "", "android.widget.FrameLayout"), 31)
                inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityBonusDealListBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ActivityBonusDealListBinding"), 36)
                inflateWithParentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityBonusDealListBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ActivityBonusDealListBinding"), 42)
                bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ActivityBonusDealListBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ActivityBonusDealListBinding"), 51)
             }

        init {
             initStaticParts()
         }

        @JvmStatic
         fun getRootBody(binding: ActivityBonusDealListBinding, joinPoint: JoinPoint?): FrameLayout {
             return binding.rootView
         }

        // Woven around advice: returns the root view and reports it to telemetry.
        @JvmStatic
         fun reportTelemetry(binding: ActivityBonusDealListBinding, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, proceedingJoinPoint: ProceedingJoinPoint): Any {
             val res = getRootBody(binding, proceedingJoinPoint)
             val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                // The two zero longs are fixed arguments on every call, whatever the binding or
                // root.
                gtManager.report(proceedingJoinPoint, 0L, 0L, res)
            }
             return res
         }

    }
}
