/*
 * Carries the deal-adding flow from the delivery restaurant's catalog result on to the outage
 * check. The restaurant, offer info and flag passed to the constructor are handed unchanged to the
 * outage observer that the fragment supplies. Each callback is wrapped in a join point and routed
 * through a companion advice method, which runs the handler and then logs to telemetry. On failure
 * the handler hides progress, sends a delivery-error analytics event, shows a dismissible bottom
 * sheet and records a performance error. The join point static parts are set once in the companion
 * init.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.GenericBottomSheetDialog
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Observer for the delivery restaurant's catalog download. On success it moves on to the outage
 * code fetch. On error it shows the delivery error sheet.
 */
internal class DealBaseFragmentCatalogObserver(
    val fragment: DealBaseFragment,
    val restaurant: Restaurant,
    val info: OfferInfo,
    val flag: Boolean
) : McDObserver<Boolean>() {

    override fun onError(e: McDException) {
        // makeJP receives the exception as the single argument. The join point is then cast to
        // ProceedingJoinPoint for the handler and for telemetry.
        val point = Factory.makeJP(onErrorStaticPart, this, this, e)
        onErrorAdvice(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResponse(yes: Boolean) {
        val point = Factory.makeJP(onResponseStaticPart, this, this, yes)
        onResponseAdvice(this, yes, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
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
            // The signatures declare a java.lang.Boolean response and an McDException named ex on
            // a type other than this class. Those names travel with the join points.
            val factory = Factory("DealBaseFragment.java", DealBaseFragmentCatalogObserver::class.java)
            onResponseStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onResponse", "com.ralnotra.mcdcoreapp.common.fragment.DealBaseFragment\$8",
                    "java.lang.Boolean", "response", "", "void"
                ), 888
            )
            onErrorStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onError", "com.ralnotra.mcdcoreapp.common.fragment.DealBaseFragment\$8",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"
                ), 898
            )
        }

        /**
         * point and logging are ignored. Telemetry is skipped when getGtManager returns null or
         * when handleError throws.
         */
        @JvmStatic
        fun onErrorAdvice(
            o: DealBaseFragmentCatalogObserver,
            ex: McDException,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleError(o, ex, joinPoint)
            McDTelemetryManager.Companion.getGtManager()
                ?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleError(o: DealBaseFragmentCatalogObserver, e: McDException, p: JoinPoint) {
            // Progress is hidden first, so the spinner is not left under the bottom sheet.
            o.fragment.hideProgress()
            // The analytics call gets an empty first argument, then the subtitle, then the title.
            // The sheet below uses the same two strings in the opposite order, with the title
            // first and the subtitle as description.
            AnalyticsHelper.getInstance().trackDeliveryError(
                "",
                o.fragment.getString(R.string.offer_details_delivery_error_subtitle_text),
                o.fragment.getString(R.string.offer_details_delivery_error_text)
            )

            // The sheet is built on the host activity and has no button callbacks. The cross, the
            // right button or a tap outside only dismisses it, and the flow does not continue.
            GenericBottomSheetDialog.Builder.newInstance().setTitle(o.fragment.getString(R.string.offer_details_delivery_error_text))
                .setDescription(o.fragment.getString(R.string.offer_details_delivery_error_subtitle_text))
                .setRightButtonText(o.fragment.getString(R.string.fulfilment_switching_got_it_cta))
                .setShowCrossButton(true)
                .setShowExclamationIcon(true)
                .setShouldCanceledOnTouchOutside(true)
                .build(o.fragment.getHostActivity()).show()
            // Unlike the other strings here, this message is resolved from the application context
            // rather than the fragment.
            PerfAnalyticsInteractor.getInstance().recordError(
                e,
                ApplicationContext.getContext().getString(R.string.delivery_restaurant_failure_message)
            )

        }

        @JvmStatic
        fun onResponseAdvice(
            o: DealBaseFragmentCatalogObserver,
            yes: Boolean,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The Boolean result is passed through to the handler unchanged.
            handleResponse(o, yes, joinPoint)
            McDTelemetryManager.Companion.getGtManager()
                ?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleResponse(o: DealBaseFragmentCatalogObserver, yes: Boolean, p: JoinPoint) {
            // The Boolean value is not read, so true and false both continue. The outage code
            // fetch for this restaurant subscribes on Schedulers.io() and delivers its result on
            // the Android main thread to the observer built from the same fragment, restaurant,
            // offer and flag.
            DataSourceHelper.getOrderModuleInteractor()
                .fetchAndUpdateOutageProductCodes(o.restaurant.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    o.fragment.getOutageObserver(
                        o.restaurant,
                        o.info,
                        o.flag
                    )
                )

        }
    }
}
