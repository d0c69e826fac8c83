/*
 * Returns the binding's root ConstraintLayout from getRoot and reports each such call to a global
 * telemetry manager. getRoot builds an AspectJ join point from a static part that the companion
 * prepares. It passes that join point to getRootWithTelemetry, which reads the root through
 * getRootView, hands it to McDTelemetryManager.gtManager when one is set, and returns it. All
 * instances share the companion's static parts, and rootView must be assigned before getRoot is
 * called.
 */
package com.ralnotra.app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignScratchCardBinding : ViewBinding {
    /**
     * Reading this through getRoot before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: ConstraintLayout

    override fun getRoot(): ConstraintLayout {
        // The binding serves as both the executing object and the target. rootJoinPoint is already
        // set, because reaching the companion runs its init block first.
        val point = Factory.makeJP(rootJoinPoint, this, this)
        // The ProceedingJoinPoint cast depends on the runtime's join point object implementing
        // that interface, and throws ClassCastException if it does not. The final cast holds
        // because the Any result is the same rootView object.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

    companion object {
        /**
         * Static parts are shared by every instance and stay unset until initJoinPoints runs.
         */
        lateinit var rootJoinPoint : JoinPoint.StaticPart
        lateinit var inflateJoinPoint : JoinPoint.StaticPart
        lateinit var inflateWithParentJoinPoint : JoinPoint.StaticPart
        lateinit var bindJoinPoint : JoinPoint.StaticPart

        init {
            // Runs once, when the companion is first initialized, so the static parts exist before
            // any getRoot call reads them.
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // Every static part this factory makes is tagged with this source file name and class.
            val factory = Factory("CampaignScratchCardBinding.java", CampaignScratchCardBinding::class.java)
            // The signature arguments are, in order: modifiers, method name, declaring type,
            // parameter types, parameter names, exceptions and return type.
            rootJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignScratchCardBinding", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 49)
            inflateJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignScratchCardBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignScratchCardBinding"), 54)
            // Parameter types and parameter names are colon-separated lists in matching order,
            // here for three parameters.
            inflateWithParentJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignScratchCardBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignScratchCardBinding"), 60)
            bindJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignScratchCardBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignScratchCardBinding"), 73)
        }

        @JvmStatic
        fun getRootView(binding: CampaignScratchCardBinding, point: JoinPoint): ConstraintLayout {
            // A plain read of rootView, so it throws if rootView has not been assigned yet.
            return binding.rootView
        }

        // Runs the getRoot body and reports the returned view to global telemetry.
        @JvmStatic
        fun getRootWithTelemetry(binding: CampaignScratchCardBinding, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // joinPoint is the same object that getRoot built as point, now typed as
            // ProceedingJoinPoint.
            val result = getRootView(binding, joinPoint)
            val manager = McDTelemetryManager.gtManager
            // When gtManager is null the ?. call skips tracking and the root is still returned.
            // Two zero longs go along with the join point and result, and no timing is taken here.
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }
    }
}
