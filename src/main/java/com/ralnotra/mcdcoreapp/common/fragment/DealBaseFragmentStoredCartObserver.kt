/*
 * Refreshes the stored cart and then continues adding a deal from a DealBaseFragment. Both
 * outcomes hide progress and call validateAndAddDeal with the same info, shouldNavigate and flag,
 * so the deal is validated whether or not the cart fetch succeeds. On success the fetched Cart is
 * stored on the cart model before validation runs. Callbacks go through join points and companion
 * advice that logs to telemetry after the handler.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import androidx.core.util.Pair

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.CartViewModel

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * All three values are kept only to be forwarded unchanged to validateAndAddDeal.
 */
internal class DealBaseFragmentStoredCartObserver(
    val fragment: DealBaseFragment,
    val info: OfferInfo,
    val shouldNavigate: Boolean,
    val flag: Boolean
) : McDObserver<Pair<Cart, CartInfo>>() {

    override fun onError(e: McDException) {
        val point = Factory.makeJP(onErrorStaticPart, this, this, e)
        onErrorAdvice(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResponse(pair: Pair<Cart, CartInfo>) {
        val point = Factory.makeJP(onResponseStaticPart, this, this, pair)
        onResponseAdvice(this, pair, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        @JvmField
        var onResponseStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var onErrorStaticPart: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        // Builds the static join point parts used by the logging aspect
        @JvmStatic
        fun initJoinPoints() {
            // The response signature names androidx.core.util.Pair, and the error signature names
            // an McDException called ex.
            val factory = Factory("DealBaseFragment.java", DealBaseFragmentStoredCartObserver::class.java)
            onResponseStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onResponse", "com.ralnotra.mcdcoreapp.common.fragment.DealBaseFragment\$6",
                    "androidx.core.util.Pair", "response", "", "void"
                ), 807
            )
            onErrorStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onError", "com.ralnotra.mcdcoreapp.common.fragment.DealBaseFragment\$6",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"
                ), 814
            )
        }

        @JvmStatic
        fun onErrorAdvice(
            o: DealBaseFragmentStoredCartObserver,
            e: McDException,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Telemetry runs only after the handler returns normally.
            handleError(o, e, joinPoint)
            McDTelemetryManager.Companion.getGtManager()
                ?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleError(o: DealBaseFragmentStoredCartObserver, e: McDException, p: JoinPoint) {
            // The order is to hide progress, validate and add the deal, and only then log the
            // exception at debug level. The user is not told about the failure.
            o.fragment.hideProgress()
            o.fragment.validateAndAddDeal(o.info, o.shouldNavigate, o.flag)
            McDLog.d(e)
        }

        @JvmStatic
        fun onResponseAdvice(
            o: DealBaseFragmentStoredCartObserver,
            pair: Pair<Cart, CartInfo>,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleResponse(o, pair, joinPoint)
            McDTelemetryManager.Companion.getGtManager()
                ?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleResponse(o: DealBaseFragmentStoredCartObserver, p: Pair<Cart, CartInfo>, j: JoinPoint) {
            o.fragment.hideProgress()
            // The cart is stored before validateAndAddDeal so that validation sees it. The
            // CartInfo in second is not used.
            CartViewModel.getInstance().modifiedCart = p.first
            o.fragment.validateAndAddDeal(o.info, o.shouldNavigate, o.flag)
        }
    }
}
