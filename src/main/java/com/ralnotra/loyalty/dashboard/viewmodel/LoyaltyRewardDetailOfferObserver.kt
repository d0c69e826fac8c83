/*
 * Applies an offer-detail reply to the reward-detail view model. onResponse passes the offer to
 * applyOfferDetail, which either flags the reward as expired or fills in title, subtitle, expiry,
 * fulfillment options, descriptions, image and deal details. In both cases it then records the
 * screen's first-meaningful-interaction metric. setNameAndSubtitle and setDealDetails run inside
 * proceedWithLogging like the two callbacks, so each gets its own telemetry entry from a static
 * part set when the class loads. onError hides the loader and shows either the expired state or
 * the raw exception.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferDetail
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.util.ImageUrlResolver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class LoyaltyRewardDetailOfferObserver(private val viewModel: LoyaltyRewardDetailViewModel) : McDObserver<OfferDetail>() {
    override fun onResponse(offerDetail: OfferDetail) {
        val joinPoint = Factory.makeJP(onResponseStaticPart, this, this, offerDetail)
        proceedWithLogging(joinPoint) {
            applyOfferDetail(offerDetail)
        }
    }

    private fun applyOfferDetail(offerDetail: OfferDetail) {
        // An expired offer sets only rewardExpired; detail fields, fulfillment flags and
        // detailsLoaded are left untouched, though the metric below is still recorded.
        if (offerDetail.isExpired) {
            viewModel.rewardExpired().value = true
        } else {
            setNameAndSubtitle(offerDetail.getName())
            // The expiry date is written only while it is still null, so a date that is already
            // set is kept when a later reply arrives.
            if (viewModel.expiryDate().value == null) {
                viewModel.expiryDate().setValue(viewModel.getRewardDetailExpiryDate(offerDetail.localValidTo))
            }

            if (offerDetail.fulfillmentTypes != null && !offerDetail.fulfillmentTypes.isEmpty()) {
                // Either of the two spellings counts. Flags are only turned on here, never off, so
                // a list holding only "Pickup" leaves delivery as it was.
                if (offerDetail.fulfillmentTypes.contains("PickupEnum") || offerDetail.fulfillmentTypes.contains("Pickup")) {
                    viewModel.setPickupEnabled(true)
                }
                if (offerDetail.fulfillmentTypes.contains("DeliveryEnum") || offerDetail.fulfillmentTypes.contains("Delivery")) {
                    viewModel.setDeliveryEnabled(true)
                }
            } else {
                // A missing or empty list means no restriction, so both pickup and delivery are
                // enabled.
                viewModel.setPickupEnabled(true)
                viewModel.setDeliveryEnabled(true)
            }

            // The compatibility check runs after the fulfillment flags above are set, so it sees
            // this offer's pickup and delivery state; the feature switch picks which check runs.
            if (AppCoreUtils.orderV2Enabled()) {
                viewModel.checkForFulfilmentCompatibilityMismatchWithOrderV2()
            } else {
                viewModel.checkForFulfilmentCompatibilityMismatch()
            }
            viewModel.detailsLoaded().value = true
            viewModel.longDescription().value = offerDetail.longDescription
            viewModel.shortDescription().value = offerDetail.shortDescription
            viewModel.imageUrl().value = ImageUrlResolver.getImageUrl(offerDetail.imageBaseName)
            setDealDetails(offerDetail)
            viewModel.onShortDescriptionReceived(offerDetail.shortDescription)
            // The same shortDescription feeds both calls, and the fulfillment types passed on may
            // be null.
            viewModel.onCollectPointsPoint(offerDetail.shortDescription, offerDetail.fulfillmentTypes)
        }
        // Recorded on both the expired and the normal path, but not from onError.
        PerfAnalyticsInteractor.getInstance().recordScreenMetric("Loyalty Reward Detail Screen", "firstMeaningfulInteraction")
    }

    override fun onError(ex: McDException) {
        val joinPoint = Factory.makeJP(onErrorStaticPart, this, this, ex)
        proceedWithLogging(joinPoint) {
            // The loader is hidden first, whichever state follows.
            viewModel.loaderVisible().value = false
            // Only one of rewardExpired and rewardError is set, chosen by the view model's rule
            // for whether a failed load should read as an expired reward.
            if (viewModel.shouldShowExpiredOnError()) {
                viewModel.rewardExpired().value = true
            } else {
                viewModel.rewardError().value = ex
            }
        }
    }

    private fun setNameAndSubtitle(name: String?) {
        val joinPoint = Factory.makeJP(setNameAndSubtitleStaticPart, this, this, name)
        proceedWithLogging(joinPoint) {
            // A null name leaves the current title and subtitle values untouched.
            if (name != null) {
                // The name is split on line breaks, and trailing empty pieces are dropped. "A\nB"
                // gives title "A" and subtitle "B". "A\n" gives only ["A"], so the subtitle is
                // empty. "" gives no pieces, so both are empty. Lines after the second are
                // ignored.
                val names = name.split("\n".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
                var title = ""
                var subTitle = ""
                if (names.size > 0) {
                    title = names[0]
                }
                if (names.size > 1) {
                    subTitle = names[1]
                }
                viewModel.e2().value = title
                viewModel.n2().value = subTitle
            }
        }
    }

    private fun setDealDetails(response: OfferDetail) {
        val joinPoint = Factory.makeJP(setDealDetailsStaticPart, this, this, response)
        proceedWithLogging(joinPoint) {
            // currentDeal is replaced by a fresh conversion of this reply before anything below
            // reads it.
            viewModel.currentDeal = LoyaltyRewardDetailViewModel.dealModuleInteractor.convertOfferDetailsToDeal(response)
            viewModel.updateDeal(viewModel.currentDeal)

            // A nonzero activeOfferId overrides the offer id from the reply; zero keeps the
            // converted id.
            if (viewModel.activeOfferId != 0L) {
                viewModel.currentDeal.offerId = viewModel.activeOfferId
            }

            // The details are converted from the same reply and stored both on currentDeal and in
            // the dealDetails live value, so both hold the same object.
            val dealDetails = DataSourceHelper.getDealModuleInteractor().convertOfferDetailToDealDetail(response)

            viewModel.currentDeal.dealDetails = dealDetails
            viewModel.dealDetails().value = dealDetails

            // Re-emits the current value so observers refresh with the new deal details.
            if (true == viewModel.redeemEnabled().value) {
                viewModel.redeemEnabled().value = true
            }
            viewModel.showOrHideAddToMobileOrder()
            // Delivery visibility uses the converted details' fulfillment types, not the raw list
            // from the reply.
            viewModel.showOrHideAddToDeliveryOrder(dealDetails.fulfillmentTypes)
        }
    }

    /** Runs [body] under [AspectLogging] and reports the method execution to telemetry. */
    private inline fun proceedWithLogging(joinPoint: JoinPoint, body: () -> Unit) {
        AspectLogging.aspectOf()
        // A join point that is not a ProceedingJoinPoint fails here, before body can change any
        // view-model state.
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        body()
        // Logged only when a telemetry manager exists and body finished without throwing. Nested
        // calls such as setDealDetails therefore log before the enclosing onResponse does.
        McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
    }

    companion object {

        internal lateinit var onResponseStaticPart: JoinPoint.StaticPart
        internal lateinit var setNameAndSubtitleStaticPart: JoinPoint.StaticPart
        internal lateinit var setDealDetailsStaticPart: JoinPoint.StaticPart
        internal lateinit var onErrorStaticPart: JoinPoint.StaticPart

        private fun initStaticParts() {
            // Four static parts are built, one per logged method, each naming its method,
            // parameter type and parameter name.
            val factory = Factory("LoyaltyRewardDetailViewModel.java", LoyaltyRewardDetailOfferObserver::class.java)
            onResponseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel\$3", "com.ralnotra.androidsdk.offer.network.model.OfferDetail", "offerDetail", "", "void"), 420)
            setNameAndSubtitleStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setNameAndSubtitle", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel\$3", "java.lang.String", "name", "", "void"), 468)
            setDealDetailsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setDealDetails", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel\$3", "com.ralnotra.androidsdk.offer.network.model.OfferDetail", "response", "", "void"), 487)
            onErrorStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel\$3", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 506)
        }

        init {
            initStaticParts()
        }
    }
}
