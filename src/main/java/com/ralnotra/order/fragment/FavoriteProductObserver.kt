/*
 * Forwards the outcome of a favorite-product request for one basket item back to
 * OrderBasketFragment, and reports each callback to telemetry. onResponse and onError each build
 * an AspectJ join point from a static part prepared once in the companion. They then call an
 * around method, which runs the matching handler first and logs the execution afterwards. Both
 * handlers stop the activity indicator and call OrderBasketFragment.handleFavoriteResult. Only the
 * success path passes an Intent, and only the error path reports the exception to performance
 * analytics.
 */
package com.ralnotra.order.fragment

import android.content.Intent
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.favorite.network.model.FavoriteProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The fragment, the cart product and both indices are fixed at construction and read by the
 * companion handlers through the receiver. The success path passes secondIndex through unchanged,
 * while the error path passes -1 in its place.
 */
internal class FavoriteProductObserver(
        val fragment: OrderBasketFragment,
        val cartProduct: CartProduct,
        val firstIndex: Int,
        val secondIndex: Int
) : McDObserver<FavoriteProduct>() {
    companion object {
        /**
         * Assigned by initJoinPoints from the companion's init block, so they are set before any
         * instance callback can read them. Reading one earlier would throw
         * UninitializedPropertyAccessException.
         */
        lateinit var onResponseJoinPoint: JoinPoint.StaticPart
        lateinit var onErrorJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // Each static part describes a public void method on OrderBasketFragment$19 that takes
            // one named argument, so the telemetry log shows that signature rather than this
            // class's own.
            val factory = Factory("OrderBasketFragment.java", FavoriteProductObserver::class.java)
            onResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse",
                    "com.ralnotra.order.fragment.OrderBasketFragment\$19",
                    "com.ralnotra.androidsdk.favorite.network.model.FavoriteProduct", "response",
                    "", "void"), 4285)
            onErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError",
                    "com.ralnotra.order.fragment.OrderBasketFragment\$19",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 4298)
        }

        @JvmStatic
        fun aroundHandleFavoriteResponse(@Suppress("UNUSED_PARAMETER")
                                         receiver: FavoriteProductObserver,
                                         response: FavoriteProduct, joinPoint: JoinPoint?,
                                         aspectLogging: AspectLogging,
                                         proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The handler runs before the telemetry call, so an exception thrown by it propagates
            // and nothing is logged. Logging is also skipped when getGtManager returns null. The
            // null return only satisfies the Any? signature.
            handleFavoriteResponse(receiver, response, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun handleFavoriteResponse(receiver: FavoriteProductObserver,
                                   response: FavoriteProduct, joinPoint: JoinPoint?) {
            val intent = Intent()
            // favorite_id is added only when EmptyChecker reports the id as not empty, so the
            // Intent may carry is_meal alone.
            if (EmptyChecker.isNotEmpty(response.getId())) {
                intent.putExtra("favorite_id", response.getId())
            }
            intent.putExtra("is_meal", receiver.cartProduct.isMeal)
            AppDialogUtilsExtended.stopActivityIndicator()
            OrderBasketFragment.handleFavoriteResult(receiver.fragment, intent, receiver.cartProduct,
                    receiver.firstIndex, receiver.secondIndex)
        }

        @JvmStatic
        fun aroundHandleFavoriteError(@Suppress("UNUSED_PARAMETER") receiver: FavoriteProductObserver,
                                      ex: McDException, joinPoint: JoinPoint?,
                                      aspectLogging: AspectLogging,
                                      proceedingJoinPoint: ProceedingJoinPoint): Any? {
            handleFavoriteError(receiver, ex, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun handleFavoriteError(receiver: FavoriteProductObserver, ex: McDException,
                                joinPoint: JoinPoint?) {
            AppDialogUtilsExtended.stopActivityIndicator()
            Intent().putExtra("is_meal", receiver.cartProduct.isMeal)
            // The error path passes a null Intent and replaces secondIndex with -1, in contrast to
            // the success path's Intent and original index.
            OrderBasketFragment.handleFavoriteResult(receiver.fragment, null, receiver.cartProduct,
                    receiver.firstIndex, -1)
            // The error is tracked with an empty second argument, and only after the fragment has
            // been given the failed result.
            PerfAnalyticsInteractor.getInstance().trackError(ex, "")
        }
    }

    override fun onResponse(response: FavoriteProduct) {
        // The join point carries this observer as both this and target, with the response as its
        // only argument. The cast works only if the runtime's join point also implements
        // ProceedingJoinPoint.
        val point = Factory.makeJP(onResponseJoinPoint, this, this, response)
        aroundHandleFavoriteResponse(this, response, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(onErrorJoinPoint, this, this, ex)
        aroundHandleFavoriteError(this, ex, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }
}
