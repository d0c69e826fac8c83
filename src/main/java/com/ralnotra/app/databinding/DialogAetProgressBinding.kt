/*
 * Exposes the root RelativeLayout through getRoot and reports every call to a shared telemetry
 * manager. getRoot builds a join point from the companion's rootJoinPoint and calls
 * getRootWithTelemetry. That method reads the view with getRootView, passes the join point and
 * view to McDTelemetryManager.gtManager when it is not null, and returns the view. The companion's
 * static parts are set once at initialization, and rootView must be assigned before any getRoot
 * call.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class DialogAetProgressBinding : ViewBinding {
    /**
     * Getting the root before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: RelativeLayout

    override fun getRoot(): RelativeLayout {
        // The companion's init block has run by the time rootJoinPoint is read, so the static part
        // is available. The binding fills both the this and target roles.
        val point = Factory.makeJP(rootJoinPoint, this, this)
        // The cast to ProceedingJoinPoint relies on the runtime's join point type implementing it.
        // The Any result is the original rootView, so it casts back to RelativeLayout.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RelativeLayout
    }

    companion object {
        /**
         * Companion fields, so every instance shares the same static parts.
         */
        lateinit var rootJoinPoint : JoinPoint.StaticPart
        lateinit var inflateJoinPoint : JoinPoint.StaticPart
        lateinit var inflateWithParentJoinPoint : JoinPoint.StaticPart
        lateinit var bindJoinPoint : JoinPoint.StaticPart

        init {
            // Guarantees the static parts are created once, before any instance method reads them.
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // Static parts made here carry this file name and class as their source.
            val factory = Factory("DialogAetProgressBinding.java", DialogAetProgressBinding::class.java)
            // The arguments list, in order: modifiers, name, declaring type, parameter types,
            // parameter names, exceptions and return type.
            rootJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.DialogAetProgressBinding", "", "", "", "android.widget.RelativeLayout"), 39)
            inflateJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.DialogAetProgressBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.DialogAetProgressBinding"), 44)
            // Three parameters, whose types and names are given as colon-separated lists in the
            // same order.
            inflateWithParentJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.DialogAetProgressBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.DialogAetProgressBinding"), 50)
            bindJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.DialogAetProgressBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.DialogAetProgressBinding"), 63)
        }

        @JvmStatic
        fun getRootView(binding: DialogAetProgressBinding, point: JoinPoint): RelativeLayout {
            // Direct field read, which throws if rootView is still unassigned.
            return binding.rootView
        }

        // Runs the getRoot body and reports the returned view to global telemetry.
        @JvmStatic
        fun getRootWithTelemetry(binding: DialogAetProgressBinding, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // joinPoint and getRoot's point are one object, typed here as ProceedingJoinPoint.
            val result = getRootView(binding, joinPoint)
            val manager = McDTelemetryManager.gtManager
            // Tracking happens only when gtManager is non-null, and the view is returned
            // regardless. The two zero long arguments carry no measured values.
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }
    }
}
