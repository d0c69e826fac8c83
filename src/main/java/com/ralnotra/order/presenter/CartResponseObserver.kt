/*
 * Receives the Cart and CartInfo pair from a cart load and sends it down one of two processing
 * paths. A success first clears a pending validate-cart state, marks the cart as loading, disables
 * checkout and reports loyalty points. It then calls processCartResponse, or handleDeliveryCart
 * when one-app delivery is enabled. An error is reported to the presenter, passed to the view's
 * delivery error handler if there is one, and then followed by a presenter reset. Both callbacks
 * go through companion helpers that log a prebuilt join point to telemetry after the work is done.
 */
package com.ralnotra.order.presenter

import androidx.core.util.Pair
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.delivery.OneAppDeliveryErrorFlowHandler
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The androidx Pair carries the Cart as first and the CartInfo as second, and it reaches either
 * processing path unchanged.
 */
class CartResponseObserver(private val presenter: OrderBasketPresenterImpl) : McDObserver<Pair<Cart, CartInfo>>() {

    companion object {
        /**
         * Both descriptors are filled in by preClinit during companion initialisation, before any
         * callback reads them.
         */
        private lateinit var onResponseJoinPoint: JoinPoint.StaticPart
        private lateinit var onErrorJoinPoint: JoinPoint.StaticPart

        init {
            preClinit()
        }

        // Builds the join point descriptors used by the logging aspect.
        private fun preClinit() {
            val factory = Factory("OrderBasketPresenterImpl.java", CartResponseObserver::class.java)
            onResponseJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onResponse", "com.ralnotra.order.presenter.OrderBasketPresenterImpl\$2",
                            "androidx.core.util.Pair", "response", "", "void"), 964)
            onErrorJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onError", "com.ralnotra.order.presenter.OrderBasketPresenterImpl\$2",
                            "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 982)
        }

        // Runs the error handling, then reports the execution to telemetry.
        private fun handleErrorWithTelemetry(observer: CartResponseObserver, e: McDException, point: JoinPoint,
                                             logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The error handling completes before telemetry is logged, and a missing telemetry
            // manager skips only the log.
            observer.handleError(e)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Runs the response handling, then reports the execution to telemetry.
        private fun handleResponseWithTelemetry(observer: CartResponseObserver, response: Pair<Cart, CartInfo>, point: JoinPoint,
                                                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Telemetry is written only after the response handling has returned, including
            // whichever processing branch it took.
            observer.handleResponse(response)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onError(e: McDException) {
        val point = Factory.makeJP(onErrorJoinPoint, this, this, e)
        // The join point wraps this observer and the exception, and the same instance serves as
        // both the plain and the proceeding join point.
        handleErrorWithTelemetry(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResponse(response: Pair<Cart, CartInfo>) {
        val point = Factory.makeJP(onResponseJoinPoint, this, this, response)
        handleResponseWithTelemetry(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun handleError(e: McDException) {
        // The error is reported first, the delivery handler runs next, and resetAfterCartError
        // runs last, so the reset happens whether or not a handler exists.
        OrderBasketPresenterImpl.reportCartError(this.presenter, e, OrderBasketPresenterImpl.view(this.presenter))
        val handler: OneAppDeliveryErrorFlowHandler? = OrderBasketPresenterImpl.view(this.presenter).getDeliveryErrorHandler()
        if (null != handler)
            // A view with no delivery error handler skips this step and goes straight to the
            // reset.
            handler.handleError(e, OrderBasketPresenterImpl.view(this.presenter), 0)

        OrderBasketPresenterImpl.resetAfterCartError(this.presenter, OrderBasketPresenterImpl.view(this.presenter), e)
    }

    private fun handleResponse(pair: Pair<Cart, CartInfo>) {
        // The status getter returns a nullable Boolean, so a flag must already be stored or the !!
        // throws. When the flag is true, it works as a one-shot: clearing it here means later
        // responses skip this block until something sets it again.
        if (AppCoreUtils.getCallValidateCartAPIForROAStatus()!!) {
            OrderBasketPresenterImpl.view(this.presenter).setValidatingCart(false)
            AppCoreUtils.setCallValidateCartAPIForROA(false)
        }

        // The loading state and disabled checkout are set before the branch, so both the plain and
        // the delivery paths start from the same state.
        OrderBasketPresenterImpl.setCartLoading(this.presenter, true)
        OrderBasketPresenterImpl.view(this.presenter).setCheckoutEnabled(false)
        // Loyalty points are reported on every successful load, using the balance currently held
        // by the deal-loyalty interactor.
        BreadcrumbUtils.reportLoyaltyPoints(true, DataSourceHelper.getDealLoyaltyModuleInteractor().userBalancePoints)
        // For example, with one-app delivery disabled the pair goes to processCartResponse on the
        // presenter; with it enabled, handleDeliveryCart also receives the view.
        if (!DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled) {
            this.presenter.processCartResponse(pair)
        } else {
            OrderBasketPresenterImpl.handleDeliveryCart(this.presenter, OrderBasketPresenterImpl.view(this.presenter), pair)
        }
    }
}
