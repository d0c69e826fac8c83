/*
 * Exposes a view binding whose root is a RelativeLayout and sends every getRoot call through an
 * AspectJ-style advice path that reports the call to telemetry. The companion builds static join
 * point descriptors once, when the class initialises. getRoot turns one of them into a runtime
 * join point and passes it to getRootAdvice. getRootAdvice reads the view through getRootBody,
 * logs it when a telemetry manager exists, and returns it.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class AetSweepsHelpTipRowBinding : ViewBinding {

    /**
     * Must be assigned before getRoot is used; reading it earlier throws
     * UninitializedPropertyAccessException from inside getRootBody.
     */
    lateinit var rootView: RelativeLayout

    override fun getRoot(): RelativeLayout {
        // The join point records this binding as both this and target, and the cast below throws
        // ClassCastException unless that object also implements ProceedingJoinPoint. The advice
        // returns Any, hence the cast back to RelativeLayout.
        val point = Factory.makeJP(getRootPoint, this, this)
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RelativeLayout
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
         * Filling the fields from the companion initialiser means getRootPoint is already set by
         * the time any getRoot call reads it.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("AetSweepsHelpTipRowBinding.java", AetSweepsHelpTipRowBinding::class.java)
            // Each signature gives modifiers, name, declaring type, colon-separated parameter
            // types and names, an empty exception list and the return type.
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.AetSweepsHelpTipRowBinding", "", "", "", "android.widget.RelativeLayout"), 47)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.AetSweepsHelpTipRowBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.AetSweepsHelpTipRowBinding"), 52)
            inflateWithParentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.AetSweepsHelpTipRowBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.AetSweepsHelpTipRowBinding"), 58)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.AetSweepsHelpTipRowBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.AetSweepsHelpTipRowBinding"), 71)
        }

        @JvmStatic
        fun getRootBody(binding: AetSweepsHelpTipRowBinding, point: JoinPoint): RelativeLayout {
            return binding.rootView
        }

        // Runs the getRoot body and reports the execution to telemetry.
        @JvmStatic
        fun getRootAdvice(
            binding: AetSweepsHelpTipRowBinding,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val layout = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getManager()
            // With no manager, only the logging is skipped; the same view is still returned.
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
