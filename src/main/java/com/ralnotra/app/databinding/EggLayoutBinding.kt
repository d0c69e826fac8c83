/*
 * Hands out the root LinearLayout via getRoot and reports every call to a global telemetry
 * manager. getRoot builds a join point from the companion's rootJoinPoint and delegates to
 * getRootWithTelemetry. That method reads rootView through getRootView, reports it to
 * McDTelemetryManager.gtManager when one is set, and returns it. The static parts are created once
 * in the companion and shared by all instances, and rootView must be set before getRoot.
 */
package com.ralnotra.app.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class EggLayoutBinding : ViewBinding {
    /**
     * Calling getRoot before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: LinearLayout

    override fun getRoot(): LinearLayout {
        // rootJoinPoint is ready here because the companion's init block runs on first access. The
        // binding acts as both this and target.
        val point = Factory.makeJP(rootJoinPoint, this, this)
        // The cast needs a join point that implements ProceedingJoinPoint. The Any result is
        // rootView itself, so the LinearLayout cast holds.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
    }

    companion object {
        /**
         * Shared by all instances through the companion.
         */
        lateinit var rootJoinPoint : JoinPoint.StaticPart
        lateinit var inflateJoinPoint : JoinPoint.StaticPart
        lateinit var inflateWithParentJoinPoint : JoinPoint.StaticPart
        lateinit var bindJoinPoint : JoinPoint.StaticPart

        init {
            // Builds the static parts once, at companion initialization.
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // The factory attaches this file name and class to each static part.
            val factory = Factory("EggLayoutBinding.java", EggLayoutBinding::class.java)
            // Order of arguments: modifiers, name, declaring type, parameter types, parameter
            // names, exceptions, return type.
            rootJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.EggLayoutBinding", "", "", "", "android.widget.LinearLayout"), 47)
            inflateJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.EggLayoutBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.EggLayoutBinding"), 52)
            // The colon-separated type and name lists describe three parameters in matching order.
            inflateWithParentJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.EggLayoutBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.EggLayoutBinding"), 58)
            bindJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.EggLayoutBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.EggLayoutBinding"), 71)
        }

        @JvmStatic
        fun getRootView(binding: EggLayoutBinding, point: JoinPoint): LinearLayout {
            // Reads the field directly and throws if it is unassigned.
            return binding.rootView
        }

        // Runs the getRoot body and reports the returned view to global telemetry.
        @JvmStatic
        fun getRootWithTelemetry(binding: EggLayoutBinding, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // joinPoint is getRoot's point under its ProceedingJoinPoint type.
            val result = getRootView(binding, joinPoint)
            val manager = McDTelemetryManager.gtManager
            // A null gtManager skips tracking, and the root is returned anyway. The two long
            // arguments are fixed at zero.
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }
    }
}
