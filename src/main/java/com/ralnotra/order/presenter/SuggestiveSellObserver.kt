/*
 * Walks the cart's products one at a time to fetch suggestive-sell items, using an iterator shared
 * with the presenter. Each successful response either asks the presenter to fetch for the next
 * product, handing on the same iterator and scheduler, or hides the suggestive-sell section and
 * starts a DYSuggestiveSellHelper fetch once the iterator is used up. An error ends the walk: it
 * is logged at debug level, shown as an alert, and the loading state is switched off. Each
 * callback goes through a companion helper that logs a prebuilt join point to telemetry after the
 * work.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.DYSuggestiveSellHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.orderaop.AspectLogging
import io.reactivex.Scheduler
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The iterator is advanced by this observer and then passed back to the presenter, so its position
 * is state shared across the steps of one walk. The scheduler is only forwarded.
 */
class SuggestiveSellObserver(private val presenter: OrderBasketPresenterImpl, private val iterator: Iterator<*>, private val scheduler: Scheduler) : McDObserver<CartInfo>() {

    companion object {
        /**
         * Both descriptors are set by preClinit when the companion initialises, before either
         * callback reads them.
         */
        private lateinit var onResponseJoinPoint: JoinPoint.StaticPart
        private lateinit var onErrorJoinPoint: JoinPoint.StaticPart

        init {
            preClinit()
        }

        // Builds the join point descriptors used by the logging aspect.
        private fun preClinit() {
            val factory = Factory("OrderBasketPresenterImpl.java", SuggestiveSellObserver::class.java)
            onResponseJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onResponse", "com.ralnotra.order.presenter.OrderBasketPresenterImpl\$5",
                            "com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo", "response", "", "void"), 1488)
            onErrorJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onError", "com.ralnotra.order.presenter.OrderBasketPresenterImpl\$5",
                            "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 1498)
        }

        // Runs the error handling, then reports the execution to telemetry.
        private fun handleErrorWithTelemetry(observer: SuggestiveSellObserver, e: McDException, point: JoinPoint,
                                             logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The alert and loading reset happen before telemetry, and a missing manager skips
            // only the log.
            observer.handleErrorNotification(e)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Moves on to the next product, then reports the execution to telemetry.
        private fun advanceSuggestiveSellWithTelemetry(observer: SuggestiveSellObserver, info: CartInfo, point: JoinPoint,
                                                       logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Advancing the walk, including any fetch it starts, happens before this step's
            // telemetry entry is written.
            observer.advanceSuggestiveSell(info)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onResponse(response: CartInfo) {
        val point = Factory.makeJP(onResponseJoinPoint, this, this, response)
        advanceSuggestiveSellWithTelemetry(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(e: McDException) {
        val point = Factory.makeJP(onErrorJoinPoint, this, this, e)
        handleErrorWithTelemetry(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun advanceSuggestiveSell(info: CartInfo) {
        // For example, with products [A, B] and A already taken, A's response finds B next and
        // fetches for it. B's response then finds the iterator empty and takes the else branch.
        if (this.iterator.hasNext()) {
            // Each element must be a CartProduct or null, because any other type makes the cast
            // throw. next() is called exactly once per response, so each product is fetched for at
            // most once.
            this.presenter.fetchSuggestiveProduct(this.iterator, iterator.next() as CartProduct?, this.scheduler)
        } else {
            // The section is hidden before the helper fetch starts.
            OrderBasketPresenterImpl.view(this.presenter).setSuggestiveSellVisible(false)

            DYSuggestiveSellHelper.fetchSuggestiveSellProducts()
        }
    }

    private fun handleErrorNotification(e: McDException) {
        McDLog.d(e)
        // The iterator is not advanced on error, so the products left in it are not fetched in
        // this walk.
        OrderBasketPresenterImpl.view(this.presenter).showErrorNotification(e.message, false, false, AlertType.ERROR)
        // Loading is switched off after the alert, so the section does not keep showing a loader
        // for the failed walk.
        OrderBasketPresenterImpl.view(this.presenter).setSuggestiveSellLoading(false)
    }
}
