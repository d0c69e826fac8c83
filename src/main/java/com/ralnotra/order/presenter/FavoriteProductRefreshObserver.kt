/*
 * Handles the result of refreshing a favorite cart product. onResponse and onError each wrap their
 * argument in a join point built from a static part that the companion's init block prepares. They
 * then call an around method, which runs the matching handler and afterwards reports the join
 * point to the global telemetry manager. The handlers read the observer's cartProduct and
 * presenter, so both must be assigned before any result arrives. A response decides whether the
 * view updates its changed-product state or its favorite state, and an error always clears the
 * favorite state.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class FavoriteProductRefreshObserver : McDObserver<CartProduct>() {
    /**
     * The product the response is compared against; handleResponse dereferences it with !!, so a
     * null here throws NullPointerException when a response arrives.
     */
    @JvmField
    var cartProduct: CartProduct? = null
    /**
     * Must be assigned before a callback fires; reading an unassigned lateinit throws
     * UninitializedPropertyAccessException, and every handler passes it to
     * ProductHelperImpl.getView.
     */
    lateinit var presenter: ProductHelperImpl
    override fun onResponse(response: CartProduct?) {
        // The join point carries this observer as both this and target and the response as its one
        // argument, so telemetry can tell which callback ran and with what.
        val point = Factory.makeJP(responseJoinPoint, this, this, response)
        aroundResponse(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(exception: McDException) {
        val point = Factory.makeJP(errorJoinPoint, this, this, exception)
        aroundError(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        /**
         * Assigned only by preClinit from the companion's init block, which runs before either
         * callback can read these static parts.
         */
        lateinit var responseJoinPoint: JoinPoint.StaticPart
        lateinit var errorJoinPoint: JoinPoint.StaticPart

        init {
            preClinit()
        }

        @JvmStatic
        fun handleResponse(observer: FavoriteProductRefreshObserver, response: CartProduct?, joinPoint: JoinPoint) {
            // When compareCartProducts, called with false as its third argument, returns false,
            // the view's changed-product state is updated; any true result goes to the
            // favorite-state branch.
            if (!OrderingManager.getInstance().compareCartProducts(response!!, observer.cartProduct!!, false)) {
                ProductHelperImpl.getView(observer.presenter).updateChangedProductState(false)
            } else {
                ProductHelperImpl.getView(observer.presenter).updateFavoriteState(false)
            }
        }

        @JvmStatic
        fun handleError(observer: FavoriteProductRefreshObserver, exception: McDException, joinPoint: JoinPoint) {
            // The error is logged at debug level before the view is touched, so it is recorded
            // even if a later call throws.
            McDLog.d(exception)
            ProductHelperImpl.getView(observer.presenter).updateFavoriteState(false)
            PerfAnalyticsInteractor.getInstance().trackError(exception, "")
        }

        @JvmStatic
        fun aroundError(observer: FavoriteProductRefreshObserver, exception: McDException, joinPoint: JoinPoint, aspectInstance: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            // The handler runs before telemetry, so an exception thrown from it skips logExecution
            // and propagates to the caller of onError.
            handleError(observer, exception, pjp)
            val glogger: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Timings go in as zero and the result as null; when getGtManager returns null nothing
            // is logged.
            glogger?.logExecution(pjp, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun aroundResponse(observer: FavoriteProductRefreshObserver, response: CartProduct?, joinPoint: JoinPoint, aspectInstance: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            handleResponse(observer, response, pjp)
            val glogger: GTManager? = McDTelemetryManager.Companion.getGtManager()
            glogger?.logExecution(pjp, 0L, 0L, null)
            return null
        }

        // Builds the static join points used when weaving onResponse and onError
        @JvmStatic
        fun preClinit() {
            // The factory is tied to this class, so the static parts it makes belong to this
            // observer.
            val factory = Factory("ProductHelperImpl.java", FavoriteProductRefreshObserver::class.java)
            responseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.order.presenter.ProductHelperImpl\$7", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "response", "", "void"), 2759)
            errorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.order.presenter.ProductHelperImpl\$7", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 2769)
        }
    }

}
