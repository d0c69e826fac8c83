/*
 * Decides whether another deal from the same offer bucket may be added, based on the ordering
 * restaurant's details. A response goes on to the store availability check only when the
 * restaurant allows multiple offers and the cart holds fewer deals of that bucket than the
 * restaurant's maximum. At or above the maximum, an info notification shows the current count. A
 * null restaurant, disabled multiple offers or a failed request each show the fragment's
 * single-deal error, and a failure also reports a breadcrumb. Callbacks are routed through join
 * points and companion advice that logs each execution to telemetry afterward.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcduikit.widget.util.AlertType

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * restaurantId may be null and is read only by the error breadcrumb. info and flag are forwarded
 * to the fragment.
 */
internal class DealBaseFragmentRestaurantDetailsObserver(
    val fragment: DealBaseFragment,
    val info: OfferInfo,
    val flag: Boolean,
    val restaurantId: Long?
) : McDObserver<Restaurant>() {

    override fun onError(e: McDException) {
        val point = Factory.makeJP(onErrorStaticPart, this, this, e)
        onErrorAdvice(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResponse(restaurant: Restaurant) {
        val point = Factory.makeJP(onResponseStaticPart, this, this, restaurant)
        // The restaurant passes to the advice, which declares it nullable even though this
        // override receives a non-null value.
        onResponseAdvice(this, restaurant, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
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
            // The signatures declare a Restaurant parameter named restaurant and an McDException
            // named e, with their own numeric locations.
            val factory = Factory("DealBaseFragment.java", DealBaseFragmentRestaurantDetailsObserver::class.java)
            onResponseStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onResponse", "com.ralnotra.mcdcoreapp.common.fragment.DealBaseFragment\$7",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant", "restaurant", "", "void"
                ), 834
            )
            onErrorStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onError", "com.ralnotra.mcdcoreapp.common.fragment.DealBaseFragment\$7",
                    "com.ralnotra.androidsdk.core.McDException", "e", "", "void"
                ), 858
            )
        }

        @JvmStatic
        fun onErrorAdvice(
            o: DealBaseFragmentRestaurantDetailsObserver,
            e: McDException,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The handler runs before telemetry, and the advice always returns null.
            handleError(o, e, joinPoint)
            McDTelemetryManager.Companion.getGtManager()
                ?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleError(o: DealBaseFragmentRestaurantDetailsObserver, e: McDException, p: JoinPoint) {
            o.fragment.showSingleDealErrorMsg(o.info)
            // The breadcrumb pairs the possibly null restaurant id with the exception's error
            // code.
            BreadcrumbUtils.reportRestaurantInfoResponse(o.restaurantId, e.errorCode)
        }

        @JvmStatic
        fun onResponseAdvice(
            o: DealBaseFragmentRestaurantDetailsObserver,
            restaurant: Restaurant?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleResponse(o, restaurant, joinPoint)
            McDTelemetryManager.Companion.getGtManager()
                ?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleResponse(o: DealBaseFragmentRestaurantDetailsObserver, restaurant: Restaurant?, p: JoinPoint) {
            //Check if Restaurant offer configuration has multiple offer configuration
            if (restaurant != null && restaurant.getOfferConfigurations().isEnableMultipleOffers) {
                // The bucket name from the offer selects both the restaurant limit and the cart
                // count below.
                val offerBucketName = o.info.offerBucket
                val maxOfferBucketCount =
                    AppCoreUtils.getMaxOfferBucketValue(restaurant, offerBucketName)
                val cartOfferBucketCount =
                    AppCoreUtils.getCartOfferBucketCount(offerBucketName)
                // The comparison is strict. For example, with a maximum of 2, a cart count of 1
                // continues to the store check, while a count of 2 shows the limit message.
                if (cartOfferBucketCount < maxOfferBucketCount) {
                    // The third argument is always true on this path.
                    o.fragment.checkIsAvailableAtCurrentOrderingStore(o.info, o.flag, true)
                } else {
                    AppDialogUtilsExtended.stopActivityIndicator()
                    // The message is formatted with the cart's current bucket count, not with the
                    // maximum. The fragment must have a base activity for the !! to pass.
                    o.fragment.baseActivity!!.showErrorNotification(
                        String.format(
                            o.fragment.getString(R.string.max_deal_allowed_text),
                            cartOfferBucketCount
                        ),
                        false,
                        true,
                        AlertType.INFO
                    )

                }
            } else {
                // This path is taken both when the restaurant is null and when multiple offers are
                // off.
                o.fragment.showSingleDealErrorMsg(o.info)
            }
        }
    }
}
