/*
 * Handles the outcome of a deal-details request for an IDAtCODQRCodeFragment and one deal stack
 * item, and reports each outcome as an AspectJ join point. A success finds the eligible products
 * in the response, stores them on the item and hands the same list to the fragment. A failure
 * stops the activity indicator and shows the fragment's no-items state. Each override builds a
 * join point that carries its argument, calls the matching around method, and that method runs the
 * body before passing the join point to telemetry.
 */
package com.ralnotra.offer.fragment

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DealDetails
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.model.McdDealStackItem
import com.ralnotra.offer.util.OfferRewardBonusDetailHelper
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The fragment and item are fixed at construction, so one observer serves exactly one item's
 * request.
 */
class DealDetailsObserver(@JvmField val fragment: IDAtCODQRCodeFragment, @JvmField val item: McdDealStackItem) : McDObserver<DealDetails>() {

    companion object {

        /**
         * These lateinit descriptors are shared by all instances and are set in the companion's
         * init before any instance exists.
         */
        lateinit var onResponsePointcut: JoinPoint.StaticPart
        lateinit var onErrorPointcut: JoinPoint.StaticPart

        init {
            initAspectFactory()
        }

        @JvmStatic
        fun initAspectFactory() {
            val factory = Factory("IDAtCODQRCodeFragment.java", DealDetailsObserver::class.java)
            // Unlike the listener descriptors, these signatures also record a parameter type and
            // name, so the join point can carry the response or the exception.
            onResponsePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$12", "com.ralnotra.mcdcoreapp.common.model.DealDetails", "response", "", "void"), 2823)
            onErrorPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$12", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 2831)
        }

        @JvmStatic
        fun showErrorState(listener: DealDetailsObserver, ex: McDException, joinPoint: JoinPoint) {
            // The indicator is stopped first, so the no-items state appears without a spinner
            // still running.
            AppDialogUtilsExtended.stopActivityIndicator()
            // The exception is not inspected: every failure leads to the same no-items state.
            listener.fragment.onNoItemsFound()
        }

        // Runs the observer body, then reports the join point to telemetry
        @JvmStatic
        fun aroundOnError(listener: DealDetailsObserver, ex: McDException, point: JoinPoint, awm: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showErrorState(listener, ex, joinPoint)
            val telemetryManager = McDTelemetryManager.instance.getGtManager()
            telemetryManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun storeEligibleProducts(listener: DealDetailsObserver, dealDetails: DealDetails, joinPoint: JoinPoint) {
            // The products come from the helper's reading of dealDetails; what counts as eligible
            // is decided there.
            val productList = OfferRewardBonusDetailHelper.getAllEligibleProducts(dealDetails)
            // The item and the fragment get the same list reference, so a later change to it
            // through one is seen by the other.
            listener.item.eligibleItems = productList
            IDAtCODQRCodeFragment.setEligibleProductsList(listener.fragment, productList)
        }

        // Runs the observer body, then reports the join point to telemetry
        @JvmStatic
        fun aroundOnResponse(listener: DealDetailsObserver, dealDetails: DealDetails, point: JoinPoint, awm: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            storeEligibleProducts(listener, dealDetails, joinPoint)
            // Telemetry is tracked only after the list has been stored; if getGtManager returns
            // null, tracking is skipped and the data stays in place.
            val telemetryManager = McDTelemetryManager.instance.getGtManager()
            telemetryManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onResponse(dealDetails: DealDetails) {
        // makeJP binds the response as the join point's argument, next to this observer as this
        // and target.
        val joinPoint = Factory.makeJP(onResponsePointcut, this, this, dealDetails)
        aroundOnResponse(this, dealDetails, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        // The exception travels both as a direct parameter and inside the join point's arguments.
        val joinPoint = Factory.makeJP(onErrorPointcut, this, this, ex)
        aroundOnError(this, ex, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }
}
