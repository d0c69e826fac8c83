/*
 * Gives callers the root RelativeLayout through getRoot, sending each call to a global telemetry
 * manager on the way. getRoot turns the companion's rootJoinPoint into a runtime join point and
 * delegates to getRootWithTelemetry. That method gets the view via getRootView, reports it to
 * McDTelemetryManager.gtManager if present, and returns it for getRoot to cast back. The static
 * parts are filled once when the companion initializes and are shared by all instances.
 */
package com.ralnotra.app.databinding

import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignWinnerNavBinding : ViewBinding {
    /**
     * Must be assigned before getRoot is called, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: android.widget.RelativeLayout

    override fun getRoot(): android.widget.RelativeLayout {
        // Accessing rootJoinPoint first triggers the companion init block, so the static part is
        // set here. The binding is passed as both this and target.
        val point = Factory.makeJP(rootJoinPoint, this, this)
        // The join point must also implement ProceedingJoinPoint for this cast to succeed. The
        // returned Any is rootView itself, so casting it back to RelativeLayout holds.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as android.widget.RelativeLayout
    }

    companion object {
        /**
         * Held in the companion, so one set of static parts serves every binding instance.
         */
        lateinit var rootJoinPoint : JoinPoint.StaticPart
        lateinit var inflateJoinPoint : JoinPoint.StaticPart
        lateinit var inflateWithParentJoinPoint : JoinPoint.StaticPart
        lateinit var bindJoinPoint : JoinPoint.StaticPart

        init {
            // Fills all four static parts on the companion's first initialization.
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // The factory stamps this file name and class onto each static part it creates.
            val factory = Factory("CampaignWinnerNavBinding.java", CampaignWinnerNavBinding::class.java)
            // Method signature order: modifiers, name, declaring type, parameter types, parameter
            // names, exceptions, return type.
            rootJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignWinnerNavBinding", "", "", "", "android.widget.RelativeLayout"), 38)
            inflateJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignWinnerNavBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignWinnerNavBinding"), 43)
            // Colon-separated type and name lists line up position by position across the three
            // parameters.
            inflateWithParentJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignWinnerNavBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignWinnerNavBinding"), 49)
            bindJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignWinnerNavBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignWinnerNavBinding"), 62)
        }

        @JvmStatic
        fun getRootView(binding: CampaignWinnerNavBinding, point: JoinPoint): android.widget.RelativeLayout {
            // Reads rootView directly, throwing if it was never assigned.
            return binding.rootView
        }

        // Runs the getRoot body and reports the returned view to global telemetry.
        @JvmStatic
        fun getRootWithTelemetry(binding: CampaignWinnerNavBinding, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // Uses joinPoint, which is the very object getRoot created as point.
            val result = getRootView(binding, joinPoint)
            val manager = McDTelemetryManager.gtManager
            // A null gtManager only skips the report, and the root is returned either way. The two
            // zero longs are passed as they stand.
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }
    }
}
