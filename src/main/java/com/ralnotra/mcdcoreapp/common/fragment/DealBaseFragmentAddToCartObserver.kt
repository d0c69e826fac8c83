/*
 * Handles the result of adding a deal offer to the basket from a DealBaseFragment. Each callback
 * builds a join point from its static part and passes it to a companion advice method. That method
 * runs the matching handler, then logs the execution through the telemetry manager when one is
 * present. On success the handler stores the returned cart info, records the offer and then either
 * opens the order screen or finishes the host activity with RESULT_OK. On failure it shows an
 * error notification and reports a breadcrumb. The static parts are filled in the companion's init
 * block, so they are set before any instance can receive a callback.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import android.app.Activity

import androidx.core.util.Pair

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DYSessionIdHelper
import com.ralnotra.mcdcoreapp.common.util.DYSuggestiveSellHelper
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcduikit.widget.util.AlertType

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * offer may be null and is passed unchanged to addCartOffer. shouldNavigate chooses between
 * launching the order activity and finishing the host activity. flag is forwarded only to
 * launchOrderActivity.
 */
internal class DealBaseFragmentAddToCartObserver(
    val fragment: DealBaseFragment,
    val offer: CartOffer?,
    val shouldNavigate: Boolean,
    val info: OfferInfo,
    val flag: Boolean
) : McDObserver<Pair<Boolean, CartInfo>>() {

    override fun onError(e: McDException) {
        // The same join point object is passed twice, once as a plain JoinPoint and once cast to
        // ProceedingJoinPoint. Only the cast copy reaches the handler and the telemetry call.
        val point = Factory.makeJP(onErrorStaticPart, this, this, e)
        onErrorAdvice(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResponse(pair: Pair<Boolean, CartInfo>) {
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
            // The method signatures name a declaring type that is not this class. The join points
            // therefore carry that name and the given numeric location, not this observer's name.
            val factory = Factory("DealBaseFragment.java", DealBaseFragmentAddToCartObserver::class.java)
            onResponseStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onResponse", "com.ralnotra.mcdcoreapp.common.fragment.DealBaseFragment\$5",
                    "androidx.core.util.Pair", "response", "", "void"
                ), 514
            )
            onErrorStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onError", "com.ralnotra.mcdcoreapp.common.fragment.DealBaseFragment\$5",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"
                ), 537
            )
        }

        /**
         * point and logging are not read. The handler runs before telemetry, so an exception from
         * the handler skips the log. The zero timing arguments are passed as written, and the
         * result is always null.
         */
        @JvmStatic
        fun onErrorAdvice(
            o: DealBaseFragmentAddToCartObserver,
            e: McDException,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleError(o, e, joinPoint)
            McDTelemetryManager.Companion.getGtManager()
                ?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleError(o: DealBaseFragmentAddToCartObserver, e: McDException, p: JoinPoint) {
            McDLog.d(e)
            // The activity indicator is stopped before the notification is shown.
            AppDialogUtilsExtended.stopActivityIndicator()
            // The fragment must have a base activity here, because the !! throws if it is null.
            o.fragment.baseActivity!!.showErrorNotification(
                o.fragment.getString(R.string.error_add_offer_to_basket),
                false, true, AlertType.ERROR
            )
            // The breadcrumb reuses the same error text shown to the user, together with the
            // offer's proposition id and its joined fulfillment types.
            BreadcrumbUtils.reportOrderingDealError(
                o.info.propositionId,
                o.fragment.getString(R.string.error_add_offer_to_basket),
                BreadcrumbUtils.joinFulfillmentTypes(o.info.fulfillmentTypes)
            )
        }

        @JvmStatic
        fun onResponseAdvice(
            o: DealBaseFragmentAddToCartObserver,
            pair: Pair<Boolean, CartInfo>,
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
        fun handleResponse(o: DealBaseFragmentAddToCartObserver, p: Pair<Boolean, CartInfo>, j: JoinPoint) {
            // A new session id is created only when the cart counts as empty. This check runs
            // before the cart model is updated below.
            if (DYSessionIdHelper.isCartEmpty()) {
                DYSessionIdHelper.createNewDYSessionId()
            }
            // Only the CartInfo half of the pair is used, and the Boolean in first is not read.
            CartViewModel.getInstance().cartInfo = p.second
            CartViewModel.getInstance().addCartOffer(o.offer)

            AppDialogUtilsExtended.stopActivityIndicator()

            // The pending order is flagged as modified only when a cart is waiting for check-in.
            if (DataSourceHelper.getOrderModuleInteractor().isCartPendingForCheckInAvailable()) {
                DataSourceHelper.getOrderModuleInteractor().setIsPendingOrderModified(true)
            }
            // Suggestive-sell products are fetched after the cart model has been updated, on both
            // navigation paths.
            DYSuggestiveSellHelper.fetchSuggestiveSellProducts()
            if (o.shouldNavigate) {
                // The last three arguments are true, true and this observer's flag.
                o.fragment.launchOrderActivity(o.info, true, true, o.flag)
                // The screen name is cached only on the navigation path, after the launch call.
                LocalCacheManager.getSharedInstance()
                    .putString("AddToCartScreenName", "DealBaseFragment")
            } else {
                // The result is set before finish so the caller receives RESULT_OK.
                o.fragment.getHostActivity().setResult(Activity.RESULT_OK)
                o.fragment.getHostActivity().finish()
            }
        }
    }
}
