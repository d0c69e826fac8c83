/*
 * Drives the basket panel's show and hide animation. It reveals the basket layout when the
 * animation starts, and hides it when the animation ends, opening the order wall if the fragment
 * asked for it. Each Animation.AnimationListener override builds a join point from a static part
 * prepared in the companion. It then calls an around method, which runs the real handler and
 * afterwards logs the execution to telemetry when a manager is available. The listener shares
 * state with the fragment through basketLayout and shouldShowOrderWall, which the handlers read
 * and write directly.
 */
package com.ralnotra.order.fragment

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Holds only the fragment, and all three callbacks act on that fragment's views and flags.
 */
internal class OrderBasketAnimationListener(val fragment: OrderBasketFragment) : Animation.AnimationListener {
    companion object {
        /**
         * One static part per listener callback, built once in the companion's init block before
         * any callback can run.
         */
        lateinit var onAnimationStartJoinPoint: JoinPoint.StaticPart
        lateinit var onAnimationEndJoinPoint: JoinPoint.StaticPart
        lateinit var onAnimationRepeatJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // All three static parts use the same factory and describe public void methods on
            // OrderBasketFragment$2 that take an Animation.
            val factory = Factory("OrderBasketFragment.java", OrderBasketAnimationListener::class.java)
            onAnimationStartJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.order.fragment.OrderBasketFragment\$2", "android.view.animation.Animation", "animation", "", "void"), 326)
            onAnimationEndJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.order.fragment.OrderBasketFragment\$2", "android.view.animation.Animation", "animation", "", "void"), 340)
            onAnimationRepeatJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.order.fragment.OrderBasketFragment\$2", "android.view.animation.Animation", "animation", "", "void"), 354)
        }

        @JvmStatic
        fun aroundPrepareAnimationStart(receiver: OrderBasketAnimationListener, animation: Animation?, joinPoint: JoinPoint?, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The handler completes before logging, so a throw from it skips telemetry. A null
            // telemetry manager also skips it.
            prepareAnimationStart(receiver, animation, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun prepareAnimationStart(receiver: OrderBasketAnimationListener, animation: Animation?, joinPoint: JoinPoint?) {
            // The archus view and the basket refresh are handled only when the fragment has a
            // basket view. Inside that branch, the host activity must be a McDBaseActivity or the
            // cast throws ClassCastException.
            if (OrderBasketFragment.getBasketView(receiver.fragment) != null) {
                (receiver.fragment.getHostActivity() as McDBaseActivity).showHideArchusView(true)
                // When isStoreSelectionAndNewWallDesignEnable returns true,
                // showHideArchusView(true) still runs but the basket view is not refreshed. When
                // it returns false, both run.
                if (!AppCoreUtils.isStoreSelectionAndNewWallDesignEnable()) {
                    OrderBasketFragment.getBasketView(receiver.fragment).refresh()
                }
            }

            // The layout is made visible whether or not a basket view exists, and
            // onBasketAnimationStarted is called last, after the layout is already visible.
            val basketLayout = receiver.fragment.basketLayout
            if (basketLayout != null) {
                basketLayout.setVisibility(View.VISIBLE)
            }
            receiver.fragment.onBasketAnimationStarted()
        }

        @JvmStatic
        fun aroundAnimationEnd(receiver: OrderBasketAnimationListener, animation: Animation?, joinPoint: JoinPoint?, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            showOrderWallAfterAnimation(receiver, animation, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun showOrderWallAfterAnimation(receiver: OrderBasketAnimationListener, animation: Animation?, joinPoint: JoinPoint?) {
            // The layout is hidden at every animation end, before the order-wall check, so it is
            // gone even when no activity is launched.
            val basketLayout = receiver.fragment.basketLayout
            if (basketLayout != null) {
                basketLayout.setVisibility(View.GONE)
            }

            // Clearing shouldShowOrderWall after the launch means one set of the flag gives one
            // launch. A later animation end with the flag false only hides the layout.
            if (receiver.fragment.shouldShowOrderWall) {
                val intent = Intent(OrderBasketFragment.getBasketContext(receiver.fragment), OrderActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing OrderActivity in
                // the task instead of stacking another copy on top of them. The SHOW_ORDER_WALL
                // extra is what OrderActivity receives.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("SHOW_ORDER_WALL", true)
                (OrderBasketFragment.getBasketActivity(receiver.fragment) as McDBaseActivity).launchActivityWithAnimation(intent)
                receiver.fragment.shouldShowOrderWall = false
            }
        }

        @JvmStatic
        fun aroundLogUnusedRepeat(receiver: OrderBasketAnimationListener, animation: Animation?, joinPoint: JoinPoint?, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Repeats only produce a debug log line, but they are still wrapped and reported to
            // telemetry like the other two callbacks.
            logUnusedRepeat(receiver, animation, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun logUnusedRepeat(receiver: OrderBasketAnimationListener, animation: Animation?, joinPoint: JoinPoint?) {
            McDLog.debug("OrderBasketFragment", "Un-used Method")
        }

    }

    override fun onAnimationEnd(animation: Animation?) {
        // Each override pairs its own static part with its own around method, and the animation,
        // which may be null, is recorded as the join point's single argument.
        val point = Factory.makeJP(onAnimationEndJoinPoint, this, this, animation)
        aroundAnimationEnd(this, animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        val point = Factory.makeJP(onAnimationRepeatJoinPoint, this, this, animation)
        aroundLogUnusedRepeat(this, animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onAnimationStart(animation: Animation?) {
        val point = Factory.makeJP(onAnimationStartJoinPoint, this, this, animation)
        aroundPrepareAnimationStart(this, animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

}
