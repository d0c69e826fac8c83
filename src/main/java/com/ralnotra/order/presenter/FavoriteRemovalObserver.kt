/*
 * Handles the server reply to removing a product from favorites. Each callback wraps its argument
 * in a join point built from a static part that the companion's init block prepares. It then calls
 * an around method that runs the matching handler and afterwards reports to the global telemetry
 * manager when one exists. productId, cartProduct and presenter must be set before a result
 * arrives, since the handlers read all three. On success the view is told of the removal and the
 * local favorite copy is dropped. On failure the view is told the removal failed and the favorite
 * is shown as selected again.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class FavoriteRemovalObserver : McDObserver<HashMapResponse>() {
    @JvmField
    var productId: String? = null
    @JvmField
    var cartProduct: CartProduct? = null
    /**
     * Unassigned access throws UninitializedPropertyAccessException; both handlers resolve the
     * view through it.
     */
    lateinit var presenter: ProductHelperImpl

    override fun onResponse(response: HashMapResponse?) {
        // The join point holds this observer as this and target and the response as its argument,
        // for telemetry to read.
        val point = Factory.makeJP(responseJoinPoint, this, this, response)
        aroundResponse(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(exception: McDException) {
        val point = Factory.makeJP(errorJoinPoint, this, this, exception)
        aroundError(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        /**
         * Set only by preClinit, called from the companion's init block before any callback can
         * read them.
         */
        lateinit var responseJoinPoint: JoinPoint.StaticPart
        lateinit var errorJoinPoint: JoinPoint.StaticPart

        init {
            preClinit()
        }

        @JvmStatic
        fun handleResponse(observer: FavoriteRemovalObserver, response: HashMapResponse?, joinPoint: JoinPoint) {
            // Progress is hidden first so the view is no longer busy when it reacts to the
            // removal.
            ProductHelperImpl.getView(observer.presenter).hideProgress()
            ProductHelperImpl.getView(observer.presenter).onFavoriteRemoved(response)
            // The local favorite store is updated only after the view has handled the reply, so a
            // throw in the view calls leaves the local copy unchanged.
            DataSourceHelper.getOrderModuleInteractor().removeProductFromLocalFavorite(observer.productId, observer.cartProduct)
        }

        @JvmStatic
        fun handleError(observer: FavoriteRemovalObserver, exception: McDException, joinPoint: JoinPoint) {
            // The presenter's shared exception handling runs with true before the removal-specific
            // view updates.
            ProductHelperImpl.handleException(observer.presenter, exception, true)
            ProductHelperImpl.getView(observer.presenter).onFavoriteRemoveFailed()
            // Selection is restored to true because the favorite still exists after a failed
            // removal.
            ProductHelperImpl.getView(observer.presenter).setFavoriteSelected(true)
            // The tracked message is McDMiddlewareError's localized text for the exception.
            PerfAnalyticsInteractor.getInstance().trackError(exception, McDMiddlewareError.getLocalizedMessage(exception))
        }

        // Builds the static join points used when weaving onResponse and onError
        @JvmStatic
        fun preClinit() {
            val factory = Factory("ProductHelperImpl.java", FavoriteRemovalObserver::class.java)
            responseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.order.presenter.ProductHelperImpl\$6", "com.ralnotra.androidsdk.core.network.model.HashMapResponse", "response", "", "void"), 2726)
            errorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.order.presenter.ProductHelperImpl\$6", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 2734)
        }

        @JvmStatic
        fun aroundResponse(observer: FavoriteRemovalObserver, response: HashMapResponse?, joinPoint: JoinPoint, aspectInstance: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            // A throw from handleResponse skips the telemetry call and reaches the caller of
            // onResponse.
            handleResponse(observer, response, pjp)
            val glogger: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Zero timings and a null result are reported; nothing is logged when getGtManager
            // returns null.
            glogger?.logExecution(pjp, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun aroundError(observer: FavoriteRemovalObserver, exception: McDException, joinPoint: JoinPoint, aspectInstance: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            handleError(observer, exception, pjp)
            val glogger: GTManager? = McDTelemetryManager.Companion.getGtManager()
            glogger?.logExecution(pjp, 0L, 0L, null)
            return null
        }
    }

}
