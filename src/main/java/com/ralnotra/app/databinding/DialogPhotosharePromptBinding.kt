/*
 * Provides the root RelativeLayout through getRoot and forwards each call to a global telemetry
 * manager. getRoot makes a join point from the companion's rootJoinPoint and passes it to
 * getRootWithTelemetry. That method reads the root through getRootView, reports it to
 * McDTelemetryManager.gtManager when that manager is present, and returns it. The static parts are
 * shared by all instances and set once at companion initialization. rootView needs a value before
 * getRoot is called.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class DialogPhotosharePromptBinding : ViewBinding {
    /**
     * getRoot throws UninitializedPropertyAccessException if this has not been assigned.
     */
    lateinit var rootView: RelativeLayout

    override fun getRoot(): RelativeLayout {
        // The companion's init block has already run when rootJoinPoint is read here. The binding
        // stands as both this and target.
        val point = Factory.makeJP(rootJoinPoint, this, this)
        // The ProceedingJoinPoint cast needs the runtime's join point to implement that interface.
        // The final cast is sound because the returned Any is rootView itself.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RelativeLayout
    }

    companion object {
        /**
         * One set of static parts, held in the companion for every instance.
         */
        lateinit var rootJoinPoint : JoinPoint.StaticPart
        lateinit var inflateJoinPoint : JoinPoint.StaticPart
        lateinit var inflateWithParentJoinPoint : JoinPoint.StaticPart
        lateinit var bindJoinPoint : JoinPoint.StaticPart

        init {
            // Creates the static parts the first time the companion is initialized.
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // This factory records the file name and class on every static part it builds.
            val factory = Factory("DialogPhotosharePromptBinding.java", DialogPhotosharePromptBinding::class.java)
            // Signature arguments in order: modifiers, name, declaring type, parameter types,
            // parameter names, exceptions, return type.
            rootJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.DialogPhotosharePromptBinding", "", "", "", "android.widget.RelativeLayout"), 43)
            inflateJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.DialogPhotosharePromptBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.DialogPhotosharePromptBinding"), 48)
            // The three parameters' types and names are colon-separated and matched by position.
            inflateWithParentJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.DialogPhotosharePromptBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.DialogPhotosharePromptBinding"), 54)
            bindJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.DialogPhotosharePromptBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.DialogPhotosharePromptBinding"), 67)
        }

        @JvmStatic
        fun getRootView(binding: DialogPhotosharePromptBinding, point: JoinPoint): RelativeLayout {
            // Reads the field as is, throwing if it is still unassigned.
            return binding.rootView
        }

        // Runs the getRoot body and reports the returned view to global telemetry.
        @JvmStatic
        fun getRootWithTelemetry(binding: DialogPhotosharePromptBinding, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // The joinPoint passed here is the same object getRoot built as point.
            val result = getRootView(binding, joinPoint)
            val manager = McDTelemetryManager.gtManager
            // With no gtManager set, nothing is tracked but the root is still returned. The two
            // zero longs are sent unchanged.
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }
    }
}
