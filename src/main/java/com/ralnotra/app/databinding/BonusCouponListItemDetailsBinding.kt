/*
 * Offers a RelativeLayout-rooted view binding in which getRoot passes through an advice step that
 * records the call in telemetry. The companion initialiser creates static join point descriptors
 * for getRoot, the two inflate overloads and bind. getRoot turns getRootPoint into a runtime join
 * point and passes it to getRootAdvice. getRootAdvice gets the layout from getRootBody, forwards
 * it to McDTelemetryManager when one exists, and returns it.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class BonusCouponListItemDetailsBinding : ViewBinding {

    /**
     * Must be assigned before getRoot is invoked; otherwise getRootBody's read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: RelativeLayout

    override fun getRoot(): RelativeLayout {
        // This binding serves as both this and target of the join point. The ProceedingJoinPoint
        // cast fails with ClassCastException if the runtime object lacks that interface. The Any
        // returned by the advice is narrowed back to RelativeLayout.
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
         * Executes during class initialisation, which guarantees getRootPoint is assigned before
         * getRoot reads it.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("BonusCouponListItemDetailsBinding.java", BonusCouponListItemDetailsBinding::class.java)
            // Signature arguments: modifiers, method name, declaring class, colon-separated
            // parameter types, matching parameter names, no exception types, return type.
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.BonusCouponListItemDetailsBinding", "", "", "", "android.widget.RelativeLayout"), 53)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BonusCouponListItemDetailsBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.BonusCouponListItemDetailsBinding"), 58)
            inflateWithParentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BonusCouponListItemDetailsBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.BonusCouponListItemDetailsBinding"), 64)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.BonusCouponListItemDetailsBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.BonusCouponListItemDetailsBinding"), 77)
        }

        @JvmStatic
        fun getRootBody(binding: BonusCouponListItemDetailsBinding, point: JoinPoint): RelativeLayout {
            return binding.rootView
        }

        // Runs the getRoot body and reports the execution to telemetry.
        @JvmStatic
        fun getRootAdvice(
            binding: BonusCouponListItemDetailsBinding,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val layout = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getManager()
            // A null manager skips only the telemetry call; the layout is returned either way.
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
