/*
 * Runs once after the basket view's first global layout to decide whether to offer the ROA
 * check-in dialog. onGlobalLayout builds a join point from the companion's static part and calls
 * an around method. That method runs the handler, then logs to telemetry when a manager is
 * available. The handler unregisters this listener from the basket view's tree observer before
 * checking the restaurant configuration and the fragment's check-in state.
 */
package com.ralnotra.order.fragment

import android.view.ViewTreeObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The same instance must be the one registered on the basket view's tree observer, since the
 * handler removes exactly this receiver.
 */
internal class OrderBasketLayoutListener(val fragment: OrderBasketFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        lateinit var onGlobalLayoutJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("OrderBasketFragment.java", OrderBasketLayoutListener::class.java)
            // The signature has no parameter types or names, because onGlobalLayout takes no
            // arguments.
            onGlobalLayoutJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGlobalLayout",
                    "com.ralnotra.order.fragment.OrderBasketFragment\$20", "", "", "", "void"),
                    4494)
        }

        @JvmStatic
        fun aroundRemoveLayoutListenerAndCheckRoa(@Suppress("UNUSED_PARAMETER")
                                                  receiver: OrderBasketLayoutListener,
                                                  joinPoint: JoinPoint?,
                                                  aspectLogging: AspectLogging,
                                                  proceedingJoinPoint: ProceedingJoinPoint): Any? {
            removeLayoutListenerAndCheckRoa(receiver, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun removeLayoutListenerAndCheckRoa(receiver: OrderBasketLayoutListener,
                                            joinPoint: JoinPoint?) {
            // Removing onGlobalLayoutListener
            OrderBasketFragment.getBasketView(receiver.fragment).getViewTreeObserver()
                    .removeOnGlobalLayoutListener(receiver)

            // Removal comes before the check, so this listener handles a single layout pass per
            // registration. The basket view must be non-null here, since it is dereferenced
            // directly.
            val isCheckInEnabled = RoaConfigHelper
                    .isRoaEnabledRestaurant(StoreHelper.getCurrentRestaurant())

            // The dialog shows only for an ROA-enabled current restaurant when the fragment has
            // neither checked in nor already shown the dialog. For example, with ROA enabled,
            // hasCheckedIn false and isRoaDialogShown true, nothing is shown. With ROA disabled,
            // the fragment's state is never consulted.
            if (isCheckInEnabled && !(OrderBasketFragment.hasCheckedIn(receiver.fragment)
                            || OrderBasketFragment.isRoaDialogShown(receiver.fragment))) {
                OrderBasketFragment.showRoaDialog(receiver.fragment)
            }
        }
    }

    override fun onGlobalLayout() {
        val point = Factory.makeJP(onGlobalLayoutJoinPoint, this, this)
        aroundRemoveLayoutListenerAndCheckRoa(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }
}
