/*
 * Exposes the root LinearLayout through getRoot while reporting each call to a global telemetry
 * manager. getRoot builds a join point from the companion's rootJoinPoint and hands it to
 * getRootWithTelemetry. That method reads the view via getRootView, passes it to
 * McDTelemetryManager.gtManager if one is set, and returns it. The companion fills its static
 * parts once for all instances. rootView must hold a value before getRoot is first called.
 */
package com.ralnotra.app.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class EditConfigRowBinding : ViewBinding {
    /**
     * getRoot throws UninitializedPropertyAccessException while this is unassigned.
     */
    lateinit var rootView: LinearLayout

    override fun getRoot(): LinearLayout {
        // The companion's initialization sets rootJoinPoint before this read. The binding is used
        // as both this and target.
        val point = Factory.makeJP(rootJoinPoint, this, this)
        // The join point must implement ProceedingJoinPoint or this cast throws. The returned
        // value is rootView, so casting to LinearLayout holds.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
    }

    companion object {
        /**
         * Companion storage, shared by every EditConfigRowBinding.
         */
        lateinit var rootJoinPoint : JoinPoint.StaticPart
        lateinit var inflateJoinPoint : JoinPoint.StaticPart
        lateinit var inflateWithParentJoinPoint : JoinPoint.StaticPart
        lateinit var bindJoinPoint : JoinPoint.StaticPart

        init {
            // Sets up the static parts once, when the companion first initializes.
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // Each static part made here is labelled with this file name and class.
            val factory = Factory("EditConfigRowBinding.java", EditConfigRowBinding::class.java)
            // Arguments, in order: modifiers, name, declaring type, parameter types, parameter
            // names, exceptions, return type.
            rootJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.EditConfigRowBinding", "", "", "", "android.widget.LinearLayout"), 39)
            inflateJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.EditConfigRowBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.EditConfigRowBinding"), 44)
            // Colon-separated lists pair the three parameter types with their names by position.
            inflateWithParentJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.EditConfigRowBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.EditConfigRowBinding"), 50)
            bindJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.EditConfigRowBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.EditConfigRowBinding"), 63)
        }

        @JvmStatic
        fun getRootView(binding: EditConfigRowBinding, point: JoinPoint): LinearLayout {
            // Plain read that throws if rootView is unassigned.
            return binding.rootView
        }

        // Runs the getRoot body and reports the returned view to global telemetry.
        @JvmStatic
        fun getRootWithTelemetry(binding: EditConfigRowBinding, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // Receives the same join point getRoot created, typed as ProceedingJoinPoint.
            val result = getRootView(binding, joinPoint)
            val manager = McDTelemetryManager.gtManager
            // When gtManager is null no report is sent, though the root is still returned. Zero is
            // passed for both longs.
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }
    }
}
