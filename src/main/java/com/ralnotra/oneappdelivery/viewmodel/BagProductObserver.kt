/*
 * Feeds the bag fee cart product result into a ReviewAndPayVM, and reports each callback to
 * telemetry. Both callbacks wrap their argument in a join point built from the companion's static
 * parts and pass it to an advice method. That method runs the body, then tracks the join point
 * only when a telemetry manager exists. A success writes the product into the view model's bag fee
 * holder. A failure is only logged, so that holder keeps whatever it held before.
 */
package com.ralnotra.oneappdelivery.viewmodel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.oneappdelivery.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class BagProductObserver(
    private val vm: ReviewAndPayVM
) : McDObserver<CartProduct>() {

    override fun onResponse(bagCartProduct: CartProduct) {
        // The cart product becomes the single join point argument, in line with the one-parameter
        // signature in onResponsePart.
        val point = Factory.makeJP(onResponsePart, this, this, bagCartProduct)
        publishBagProductAdvice(this, bagCartProduct, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(onErrorPart, this, this, ex)
        reportErrorAdvice(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {

        /**
         * These are assigned in the companion initializer before any instance can receive a
         * callback; reading either one before assignment would throw.
         */
        lateinit var onResponsePart: JoinPoint.StaticPart
        lateinit var onErrorPart: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Builds the static join point parts used for execution tracing.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("ReviewAndPayVM.java", BagProductObserver::class.java)
            onResponsePart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onResponse", "com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM\$10",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "bagCartProduct", "", "void"
                ), 1109
            )
            onErrorPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onError", "com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM\$10",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"
                ), 1114
            )
        }

        @JvmStatic
        fun reportError(obs: BagProductObserver, ex: McDException, pjp: JoinPoint) {
            // Only an exception log is written here, with a null second argument; nothing on the
            // view model changes, so readers of bagFeeCartProduct see no sign of the failure.
            PerfAnalyticsInteractor.getInstance().logException(ex, null)
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun reportErrorAdvice(
            obs: BagProductObserver,
            ex: McDException,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            reportError(obs, ex, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                // When getGtManager returns null, the failure is still logged above and only the
                // tracking is skipped.
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun publishBagProduct(obs: BagProductObserver, bagCartProduct: CartProduct, pjp: JoinPoint) {
            // The safe call skips the write entirely when bagFeeCartProduct is null, so the
            // response is dropped without any error.
            obs.vm.bagFeeCartProduct?.value = bagCartProduct
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun publishBagProductAdvice(
            obs: BagProductObserver,
            bagCartProduct: CartProduct,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The body runs first and outside any try block, so an exception from it skips
            // tracking and propagates out of onResponse.
            publishBagProduct(obs, bagCartProduct, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }

}
