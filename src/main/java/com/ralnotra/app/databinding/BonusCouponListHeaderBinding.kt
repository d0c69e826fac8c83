/*
 * Gives a view binding whose root is an ImageView, with getRoot routed through an advice method
 * that sends each call and its result to telemetry. Join point descriptors are built once in the
 * companion initialiser. getRoot creates a runtime join point from getRootPoint and calls
 * getRootAdvice. getRootAdvice reads rootView through getRootBody, logs it via McDTelemetryManager
 * if a manager exists, and returns it.
 */
package com.ralnotra.app.databinding

import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class BonusCouponListHeaderBinding : ViewBinding {

    /**
     * Needs a value before getRoot runs; the lateinit read inside getRootBody throws
     * UninitializedPropertyAccessException otherwise.
     */
    lateinit var rootView: ImageView

    override fun getRoot(): ImageView {
        // This instance is passed as both this and target. The cast to ProceedingJoinPoint throws
        // ClassCastException unless the created join point implements it. The advice's Any result
        // is cast back to ImageView so the override keeps its declared type.
        val point = Factory.makeJP(getRootPoint, this, this)
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ImageView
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
         * Ties descriptor setup to class initialisation, so getRootPoint exists before the first
         * getRoot call uses it.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("BonusCouponListHeaderBinding.java", BonusCouponListHeaderBinding::class.java)
            // makeMethodSig takes modifiers, name, declaring type, colon-separated parameter types
            // and names, exception types (empty here) and return type, in that order.
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.BonusCouponListHeaderBinding", "", "", "", "android.widget.ImageView"), 26)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BonusCouponListHeaderBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.BonusCouponListHeaderBinding"), 31)
            inflateWithParentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BonusCouponListHeaderBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.BonusCouponListHeaderBinding"), 37)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.BonusCouponListHeaderBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.BonusCouponListHeaderBinding"), 46)
        }

        @JvmStatic
        fun getRootBody(binding: BonusCouponListHeaderBinding, point: JoinPoint): ImageView {
            return binding.rootView
        }

        // Runs the getRoot body and reports the execution to telemetry.
        @JvmStatic
        fun getRootAdvice(
            binding: BonusCouponListHeaderBinding,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val view = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getManager()
            // If no telemetry manager is available, logging is skipped and the ImageView is still
            // returned as is.
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }
    }
}
