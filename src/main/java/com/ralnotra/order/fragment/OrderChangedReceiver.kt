/*
 * Reacts to an order-changed broadcast by bringing the basket shown in OrderBasketFragment up to
 * date. onReceive builds a join point from the companion's static part and calls an around method.
 * That method runs the handler, then logs to telemetry when a manager exists. The handler filters
 * on the intent action, marks the fragment as changed, and refreshes or reloads the basket only
 * when the fragment allows it. After either path it clears the store-change flags and updates the
 * order details and views.
 */
package com.ralnotra.order.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The receiver holds the fragment and writes isOrderChanged on it directly.
 */
internal class OrderChangedReceiver(val fragment: OrderBasketFragment) : BroadcastReceiver() {

    companion object {
        lateinit var onReceiveJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("OrderBasketFragment.java", OrderChangedReceiver::class.java)
            // The signature lists both parameter types and names joined by colons, because
            // onReceive takes two arguments.
            onReceiveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive",
                    "com.ralnotra.order.fragment.OrderBasketFragment\$17",
                    "android.content.Context:android.content.Intent", "context:intent", "", "void"),
                    3358)
        }

        @JvmStatic
        fun aroundHandleOrderChanged(@Suppress("UNUSED_PARAMETER")
                                     receiver: OrderChangedReceiver, context: Context?,
                                     intent: Intent?, joinPoint: JoinPoint?,
                                     aspectLogging: AspectLogging,
                                     proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Telemetry is logged only after the handler returns normally and only when
            // getGtManager is non-null.
            handleOrderChanged(receiver, context, intent, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun handleOrderChanged(receiver: OrderChangedReceiver, context: Context?, intent: Intent?,
                               joinPoint: JoinPoint?) {
            // Intents whose action does not match the order-changed notification, or a null intent
            // as judged by isValidActionForReceiver, are ignored entirely.
            if (AppCoreUtils.isValidActionForReceiver(intent,
                            "com.ralnotra.apps.notification.ORDER_CHANGED_NOTIFICATION")) {
                // The flag is set before the refresh check, so it is recorded even when
                // canRefreshBasket returns false and nothing else happens.
                receiver.fragment.isOrderChanged = true
                if (OrderBasketFragment.canRefreshBasket(receiver.fragment)) {
                    // A full reload is chosen when either check is true. Only when both are false
                    // are the products and summary refreshed in place.
                    if (receiver.fragment.shouldReloadBasket() ||
                            OrderBasketFragment.isReloadRequired(receiver.fragment)) {
                        receiver.fragment.reloadBasket()
                    } else {
                        OrderBasketFragment.refreshBasketProducts(receiver.fragment)
                        OrderBasketFragment.refreshBasketSummary(receiver.fragment)
                    }

                    // Both store-change flags are reset only on the refresh path, after the basket
                    // has been reloaded or refreshed.
                    OrderHelperExtended.setIsStoreChangeFromOrderSummary(false)
                    OrderBasketFragment.setStoreChanged(receiver.fragment, false)
                    receiver.fragment.updateOrderDetails()
                    OrderBasketFragment.updateBasketViews(receiver.fragment)
                }
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val point = Factory.makeJP(onReceiveJoinPoint, this, this, context, intent)
        aroundHandleOrderChanged(this, context, intent, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }
}
