/*
 * Handles the result of applying cart info for one basket product. A success passes the CartInfo
 * and the stored product to the presenter's updateCartInfo. A failure stops the basket spinner,
 * hides the empty view and shows an error alert, and for a CartProduct it also records a removal
 * breadcrumb. Each callback builds a join point from static descriptors prepared once in the
 * companion. It then goes through a companion helper that does the work first and then logs that
 * join point to the telemetry manager when one exists. Beyond the presenter and product it was
 * built with, the observer keeps no state.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The product is typed Any? and is only forwarded, except on the error path, where it is checked
 * for CartProduct before its product code is read.
 */
class ApplyCartInfoObserver(private val presenter: OrderBasketPresenterImpl, private val product: Any?) : McDObserver<CartInfo>() {

    companion object {
        /**
         * Both descriptors are assigned by preClinit from the companion's init block, which runs
         * before either callback can read them, so the lateinit properties are set by the time
         * they are used.
         */
        private lateinit var onResponseJoinPoint: JoinPoint.StaticPart
        private lateinit var onErrorJoinPoint: JoinPoint.StaticPart

        init {
            preClinit()
        }

        // Builds the join point descriptors used by the logging aspect.
        private fun preClinit() {
            val factory = Factory("OrderBasketPresenterImpl.java", ApplyCartInfoObserver::class.java)
            // Each descriptor is of kind method-execution, and its signature strings give the
            // method name, declaring type, parameter type and name, and a void return; the
            // trailing integer is passed through unchanged.
            onResponseJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onResponse", "com.ralnotra.order.presenter.OrderBasketPresenterImpl\$4",
                            "com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo", "response", "", "void"), 1368)
            onErrorJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onError", "com.ralnotra.order.presenter.OrderBasketPresenterImpl\$4",
                            "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 1373)
        }

        // Runs the error handling, then reports the execution to telemetry.
        private fun handleErrorWithTelemetry(observer: ApplyCartInfoObserver, e: McDException, point: JoinPoint,
                                             logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The handling runs before the telemetry log, so if it throws, no telemetry entry is
            // written for this callback.
            observer.handleErrorNotification(e)
            // When no telemetry manager is available, logging is skipped and the handling still
            // counts as done.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }
            // The return value is always null, and neither callback reads it.
            return null
        }

        // Applies the cart info, then reports the execution to telemetry.
        private fun applyCartInfoWithTelemetry(observer: ApplyCartInfoObserver, info: CartInfo, point: JoinPoint,
                                               logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            observer.applyCartInfo(info)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onResponse(response: CartInfo) {
        // The join point records this observer as both this and target, with the response as its
        // only argument; the same object is then handed over as the proceeding join point that
        // telemetry logs.
        val point = Factory.makeJP(onResponseJoinPoint, this, this, response)
        applyCartInfoWithTelemetry(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(e: McDException) {
        val point = Factory.makeJP(onErrorJoinPoint, this, this, e)
        handleErrorWithTelemetry(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun applyCartInfo(info: CartInfo) {
        // The update itself is left to the presenter's helper; this observer only supplies the
        // presenter, the new info and the product it was created for.
        OrderBasketPresenterImpl.updateCartInfo(this.presenter, info, product)
    }

    private fun handleErrorNotification(e: McDException) {
        McDLog.d(e)
        // The spinner is turned off and the empty view hidden before the alert is shown, so a
        // failed apply does not leave the basket looking busy or empty behind the error.
        OrderBasketPresenterImpl.view(this.presenter).setBasketSpinner(false)
        OrderBasketPresenterImpl.view(this.presenter).hideEmptyView()
        OrderBasketPresenterImpl.view(this.presenter).showErrorNotification(e.message, false, false, AlertType.ERROR)
        // Because product is a val, the smart cast lets productCode be read directly. The
        // breadcrumb needs a current restaurant: the !! throws if StoreHelper has none.
        if (this.product is CartProduct) {
            BreadcrumbUtils.reportItemRemovedFromBasket(StoreHelper.getCurrentRestaurant()!!.id, this.product.productCode.toString(), e)
        }
    }
}
