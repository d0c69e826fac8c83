/*
 * Provides a ConstraintLayout-rooted view binding in which each getRoot call passes through an
 * advice step that reports it to telemetry. The companion initialiser builds join point
 * descriptors for getRoot, the two inflate overloads and bind exactly once. getRoot wraps
 * getRootPoint in a runtime join point for getRootAdvice. getRootAdvice reads rootView through
 * getRootBody, passes the result to McDTelemetryManager when available, and returns it.
 */
package com.ralnotra.app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class BonusCouponListItemSmallBinding : ViewBinding {

    /**
     * Needs to be assigned before the first getRoot call; reading it unset throws
     * UninitializedPropertyAccessException through getRootBody.
     */
    lateinit var rootView: ConstraintLayout

    override fun getRoot(): ConstraintLayout {
        // Both this and target of the join point are this binding. The following cast to
        // ProceedingJoinPoint throws ClassCastException if the created object does not implement
        // it. The Any result of the advice is cast back to ConstraintLayout.
        val point = Factory.makeJP(getRootPoint, this, this)
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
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
         * Descriptor setup happens as the class initialises, so getRootPoint is ready before
         * getRoot can read it.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("BonusCouponListItemSmallBinding.java", BonusCouponListItemSmallBinding::class.java)
            // Each method signature is described by modifiers, name, declaring type,
            // colon-separated parameter types and names, an empty exception list and the return
            // type.
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.BonusCouponListItemSmallBinding", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 39)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BonusCouponListItemSmallBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.BonusCouponListItemSmallBinding"), 44)
            inflateWithParentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BonusCouponListItemSmallBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.BonusCouponListItemSmallBinding"), 50)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.BonusCouponListItemSmallBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.BonusCouponListItemSmallBinding"), 63)
        }

        @JvmStatic
        fun getRootBody(binding: BonusCouponListItemSmallBinding, point: JoinPoint): ConstraintLayout {
            return binding.rootView
        }

        // Runs the getRoot body and reports the execution to telemetry.
        @JvmStatic
        fun getRootAdvice(
            binding: BonusCouponListItemSmallBinding,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val layout = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getManager()
            // Without a manager the telemetry step is skipped and the layout is returned
            // unchanged.
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
