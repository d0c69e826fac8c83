/*
 * Returns the root ScrollView through getRoot and reports each call to a global telemetry manager.
 * getRoot builds a join point from the companion's rootJoinPoint and delegates to
 * getRootWithTelemetry. That method gets the view from getRootView, passes it to
 * McDTelemetryManager.gtManager when one exists, and returns it for a cast back to ScrollView. The
 * four static parts are built once in the companion and shared by every instance, and rootView
 * must be assigned before getRoot runs.
 */
package com.ralnotra.app.databinding

import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentAboutVersionBinding : ViewBinding {
    /**
     * Unassigned, this makes getRoot throw UninitializedPropertyAccessException.
     */
    lateinit var rootView: ScrollView

    override fun getRoot(): ScrollView {
        // First access to the companion runs its init block, so rootJoinPoint is set. The binding
        // is both the executing object and the target.
        val point = Factory.makeJP(rootJoinPoint, this, this)
        // Succeeds only if the join point implements ProceedingJoinPoint. The result is rootView
        // unchanged, so the ScrollView cast holds.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ScrollView
    }

    companion object {
        /**
         * Companion fields, one copy for all instances.
         */
        lateinit var rootJoinPoint : JoinPoint.StaticPart
        lateinit var inflateJoinPoint : JoinPoint.StaticPart
        lateinit var inflateWithParentJoinPoint : JoinPoint.StaticPart
        lateinit var bindJoinPoint : JoinPoint.StaticPart

        init {
            // Creates the static parts on first companion use, before any getRoot call.
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // Every static part from this factory carries this file name and class.
            val factory = Factory("FragmentAboutVersionBinding.java", FragmentAboutVersionBinding::class.java)
            // Arguments are modifiers, name, declaring type, parameter types, parameter names,
            // exceptions and return type.
            rootJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentAboutVersionBinding", "", "", "", "android.widget.ScrollView"), 343)
            inflateJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAboutVersionBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.FragmentAboutVersionBinding"), 348)
            // Three parameters, whose types and names are colon-separated and paired by position.
            inflateWithParentJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAboutVersionBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.FragmentAboutVersionBinding"), 354)
            bindJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentAboutVersionBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.FragmentAboutVersionBinding"), 367)
        }

        @JvmStatic
        fun getRootView(binding: FragmentAboutVersionBinding, point: JoinPoint): ScrollView {
            // Direct read of rootView, throwing if it was never set.
            return binding.rootView
        }

        // Runs the getRoot body and reports the returned view to global telemetry.
        @JvmStatic
        fun getRootWithTelemetry(binding: FragmentAboutVersionBinding, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // Uses the same join point object getRoot built as point.
            val result = getRootView(binding, joinPoint)
            val manager = McDTelemetryManager.gtManager
            // If gtManager is null, tracking is skipped and the view is still returned. The two
            // long arguments are zero.
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }
    }
}
