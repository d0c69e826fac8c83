/*
 * Supplies a view binding rooted at a ConstraintLayout whose getRoot is channelled through an
 * advice method that reports each call to telemetry. Static join point descriptors for getRoot,
 * both inflate overloads and bind are set up once when the class initialises. getRoot makes a
 * runtime join point from getRootPoint and passes it to getRootAdvice. getRootAdvice reads the
 * layout via getRootBody, logs it when a telemetry manager exists, and returns it.
 */
package com.ralnotra.app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class BonusCouponListItemLargeBinding : ViewBinding {

    /**
     * Must hold the layout before getRoot is called, since an unassigned lateinit read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: ConstraintLayout

    override fun getRoot(): ConstraintLayout {
        // The join point names this binding as both this and target. Casting it to
        // ProceedingJoinPoint throws ClassCastException unless the created object implements that
        // interface. The advice returns Any, so the value is cast back to ConstraintLayout.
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
         * Running setup in the companion initialiser means getRootPoint is filled before any
         * getRoot call needs it.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("BonusCouponListItemLargeBinding.java", BonusCouponListItemLargeBinding::class.java)
            // Argument order for each signature: modifiers, name, declaring type, colon-separated
            // parameter types and names, an empty exceptions string, return type.
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.BonusCouponListItemLargeBinding", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 39)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BonusCouponListItemLargeBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.BonusCouponListItemLargeBinding"), 44)
            inflateWithParentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BonusCouponListItemLargeBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.BonusCouponListItemLargeBinding"), 50)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.BonusCouponListItemLargeBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.BonusCouponListItemLargeBinding"), 63)
        }

        @JvmStatic
        fun getRootBody(binding: BonusCouponListItemLargeBinding, point: JoinPoint): ConstraintLayout {
            return binding.rootView
        }

        // Runs the getRoot body and reports the execution to telemetry.
        @JvmStatic
        fun getRootAdvice(
            binding: BonusCouponListItemLargeBinding,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val layout = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getManager()
            // When getManager yields null, nothing is logged, but the layout is still handed back.
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
