/*
 * Exposes a view binding whose root is a single RadioButton, with getRoot routed through an advice
 * method that reports each call and its result to telemetry. The companion builds static join
 * point descriptors for getRoot, both inflate overloads and bind during class initialisation.
 * getRoot creates a runtime join point from getRootPoint and passes it to getRootAdvice.
 * getRootAdvice reads the button through getRootBody, logs it via McDTelemetryManager if a manager
 * exists, and returns it.
 */
package com.ralnotra.app.databinding

import android.widget.RadioButton
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class BonusDetailsPageIndicatorBinding : ViewBinding {

    /**
     * Must be set before getRoot is called, or the read in getRootBody throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: RadioButton

    override fun getRoot(): RadioButton {
        // This binding is recorded as both this and target. The cast to ProceedingJoinPoint throws
        // ClassCastException unless the join point from makeJP implements that interface. Since
        // the advice returns Any, the result is cast back to RadioButton.
        val point = Factory.makeJP(getRootPoint, this, this)
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RadioButton
    }

    companion object {
        @JvmField
        var getRootPoint: JoinPoint.StaticPart? = null

        @JvmField
        var inflatePoint: JoinPoint.StaticPart? = null

        @JvmField
        var inflateWithParentPoint: JoinPoint.StaticPart? = null

        @JvmField
        var bindPoint: JoinPoint.StaticPart? = null

        /**
         * Because setup runs during class initialisation, getRootPoint is assigned before any
         * getRoot call reads it.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("BonusDetailsPageIndicatorBinding.java", BonusDetailsPageIndicatorBinding::class.java)
            // The signature strings list modifiers, method name, declaring type, colon-separated
            // parameter types and names, no exceptions, and the return type.
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.BonusDetailsPageIndicatorBinding", "", "", "", "android.widget.RadioButton"), 26)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BonusDetailsPageIndicatorBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.BonusDetailsPageIndicatorBinding"), 31)
            inflateWithParentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BonusDetailsPageIndicatorBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.BonusDetailsPageIndicatorBinding"), 37)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.BonusDetailsPageIndicatorBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.BonusDetailsPageIndicatorBinding"), 46)
        }

        @JvmStatic
        fun getRootBody(binding: BonusDetailsPageIndicatorBinding, point: JoinPoint): RadioButton {
            return binding.rootView
        }

        // Runs the getRoot body and reports the execution to telemetry.
        @JvmStatic
        fun getRootAdvice(
            binding: BonusDetailsPageIndicatorBinding,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val button = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getManager()
            // If no manager is available, only logging is skipped; the RadioButton is still
            // returned.
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, button)
            }
            return button
        }
    }
}
