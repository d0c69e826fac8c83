/*
 * Returns the root LinearLayout from getRoot and reports each call to a global telemetry manager.
 * getRoot creates a join point from the companion's rootJoinPoint and delegates to
 * getRootWithTelemetry. That method fetches the view through getRootView, forwards it to
 * McDTelemetryManager.gtManager if one exists, and returns it for a cast back to LinearLayout. The
 * four static parts live in the companion and are built once, and rootView has to be set before
 * getRoot runs.
 */
package com.ralnotra.app.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class DialogFlowSettingsBinding : ViewBinding {
    /**
     * An unassigned value makes getRoot throw UninitializedPropertyAccessException.
     */
    lateinit var rootView: LinearLayout

    override fun getRoot(): LinearLayout {
        // Reading rootJoinPoint forces the companion to initialize first, so it is set. The
        // binding is both the executing object and the target.
        val point = Factory.makeJP(rootJoinPoint, this, this)
        // This works only if the join point object also implements ProceedingJoinPoint, otherwise
        // ClassCastException. The result cast succeeds because getRootWithTelemetry returns
        // rootView unchanged.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
    }

    companion object {
        /**
         * Shared across all instances through the companion.
         */
        lateinit var rootJoinPoint : JoinPoint.StaticPart
        lateinit var inflateJoinPoint : JoinPoint.StaticPart
        lateinit var inflateWithParentJoinPoint : JoinPoint.StaticPart
        lateinit var bindJoinPoint : JoinPoint.StaticPart

        init {
            // Populates the static parts on the companion's first use, ahead of any getRoot call.
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // The factory tags each static part it creates with this file name and class.
            val factory = Factory("DialogFlowSettingsBinding.java", DialogFlowSettingsBinding::class.java)
            // The signature is given as: modifiers, name, declaring type, parameter types,
            // parameter names, exceptions, return type.
            rootJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.DialogFlowSettingsBinding", "", "", "", "android.widget.LinearLayout"), 43)
            inflateJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.DialogFlowSettingsBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.DialogFlowSettingsBinding"), 48)
            // Types and names for the three parameters are colon-separated and paired by position.
            inflateWithParentJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.DialogFlowSettingsBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.DialogFlowSettingsBinding"), 54)
            bindJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.DialogFlowSettingsBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.DialogFlowSettingsBinding"), 67)
        }

        @JvmStatic
        fun getRootView(binding: DialogFlowSettingsBinding, point: JoinPoint): LinearLayout {
            // Returns the field directly, which throws if it was never assigned.
            return binding.rootView
        }

        // Runs the getRoot body and reports the returned view to global telemetry.
        @JvmStatic
        fun getRootWithTelemetry(binding: DialogFlowSettingsBinding, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // joinPoint is the same instance that getRoot passed as point.
            val result = getRootView(binding, joinPoint)
            val manager = McDTelemetryManager.gtManager
            // If gtManager is null, tracking is skipped but the view is still returned. Both long
            // arguments are zero.
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }
    }
}
