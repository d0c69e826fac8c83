package com.ralnotra.offer.util

import android.content.Context
import android.view.View
import com.ralnotra.androidsdk.offer.network.model.OfferAudit
import com.ralnotra.androidsdk.offer.network.model.OfferAuditInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.DisplayView
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.common.util.RetryOrphanObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.datasource.DealsDataSourceImpl
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions

/**
 * Each interactor operation here comes as a pair. The body hands the work to DealHelper,
 * DealHelperExtended, McDControlOfferUtility or a new DealsDataSourceImpl. The advice runs that
 * body and then reports the call.
 */
open class DealModuleImplementation : DealModuleInteractor() {

    // Woven method bodies and their logging advice: each advice runs the body, then reports
    // the join point and its result to the telemetry manager, if one is available.
    companion object {

        @JvmStatic
        private fun postDealStackPayment_aroundBody137Advice(implementation: DealModuleImplementation, dealId: String, cardId: String, paymentMethod: String, isStacked: Boolean, contentType: DealItemContentType, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The body runs before any telemetry. If it throws, the exception propagates and the
            // manager is never called, so telemetry only records calls that succeed.
            val single: Single<*> = postDealStackPayment_aroundBody136(implementation, dealId, cardId, paymentMethod, isStacked, contentType, joinPoint)
            // A null telemetry manager only skips tracking. The result is still returned
            // unchanged, so callers never depend on telemetry being set up.
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Telemetry receives the Single object itself, not the value it emits. Nothing
                // subscribes here, so the caller is the one who triggers and observes the work.
                manager.trackMethodExecution(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        private fun removeActiveRewards_aroundBody98(implementation: DealModuleImplementation, activeDeals: List<Deal>, joinPoint: JoinPoint) {
            DealHelper.removeActiveRewards(activeDeals)
        }

        @JvmStatic
        private fun removeActiveRewards_aroundBody99Advice(implementation: DealModuleImplementation, activeDeals: List<Deal>, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            removeActiveRewards_aroundBody98(implementation, activeDeals, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            // Bodies that return nothing report null as their result and return null to the woven
            // call site.
            return null
        }

        @JvmStatic
        private fun removeExpiredOffers_aroundBody96(implementation: DealModuleImplementation, deals: List<Deal>, selectedOffers: List<OfferAudit>, joinPoint: JoinPoint) {
            DealHelper.removeExpiredOffers(deals, selectedOffers)
        }

        @JvmStatic
        private fun removeExpiredOffers_aroundBody97Advice(implementation: DealModuleImplementation, deals: List<Deal>, selectedOffers: List<OfferAudit>, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            removeExpiredOffers_aroundBody96(implementation, deals, selectedOffers, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun removeSlpOffers_aroundBody94(implementation: DealModuleImplementation, deals: List<Deal>, selectedOffers: List<OfferAudit>, joinPoint: JoinPoint) {
            DealHelper.removeSlpOffers(deals, selectedOffers)
        }

        @JvmStatic
        private fun removeSlpOffers_aroundBody95Advice(implementation: DealModuleImplementation, deals: List<Deal>, selectedOffers: List<OfferAudit>, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            removeSlpOffers_aroundBody94(implementation, deals, selectedOffers, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun selectToRedeemVoiceCode_aroundBody108(implementation: DealModuleImplementation, offerId: Int, customerId: Long?, orderId: Long?, posOfferId: String, voiceCode: String, isDigitalCoupon: Boolean, joinPoint: JoinPoint): Single<*> {
            // A new DealsDataSourceImpl is built on every call, so no state is kept between
            // redemptions. The nullable customerId and orderId are passed through as they are,
            // without defaults.
            return DealsDataSourceImpl().getOfferRedemptionForUser(offerId, customerId, orderId, posOfferId, voiceCode, isDigitalCoupon)
        }

        @JvmStatic
        private fun selectToRedeemVoiceCode_aroundBody109Advice(implementation: DealModuleImplementation, offerId: Int, customerId: Long?, orderId: Long?, posOfferId: String, voiceCode: String, isDigitalCoupon: Boolean, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val single: Single<*> = selectToRedeemVoiceCode_aroundBody108(implementation, offerId, customerId, orderId, posOfferId, voiceCode, isDigitalCoupon, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        private fun selectToRedeem_aroundBody128(implementation: DealModuleImplementation, offerId: Int, customerId: Long?, orderId: Long?, joinPoint: JoinPoint): Single<*> {
            // This path passes only the three ids to getOfferRedemptionByIds. Unlike the
            // voice-code path, it sends no POS offer id, voice code or digital-coupon flag.
            return DealsDataSourceImpl().getOfferRedemptionByIds(offerId, customerId, orderId)
        }

        @JvmStatic
        private fun selectToRedeem_aroundBody129Advice(implementation: DealModuleImplementation, offerId: Int, customerId: Long?, orderId: Long?, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val single: Single<*> = selectToRedeem_aroundBody128(implementation, offerId, customerId, orderId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        private fun sendDealsAuditInfo_aroundBody236(implementation: DealModuleImplementation, auditInfo: OfferAuditInfo, joinPoint: JoinPoint) {
            // This is fire and forget: the subscription work runs on Schedulers.b(), and
            // dealsAuditObserver receives results on the Android main thread. The method returns
            // before the audit send finishes. Failures are seen only through
            // RetryOrphanObserver(1) and the observer, never by the caller.
            DealsDataSourceImpl().sendOfferAuditInfo(auditInfo).subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryOrphanObserver(1)).subscribe(implementation.dealsAuditObserver())
        }

        @JvmStatic
        private fun sendDealsAuditInfo_aroundBody237Advice(implementation: DealModuleImplementation, auditInfo: OfferAuditInfo, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The advice reports null, not the outcome of the audit send, because the body has
            // already returned before the send completes.
            sendDealsAuditInfo_aroundBody236(implementation, auditInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun setDealProductPrice_aroundBody190(implementation: DealModuleImplementation, textView: McDTextView, displayViews: List<DisplayView>, isEnabledAddToDriveThruMenuBasket: Boolean, isCurrentCheckStorePublished: Boolean, indexPosition: Int, regPrice: Double, altPrice: Double, joinPoint: JoinPoint) {
            // indexPosition, regPrice and altPrice go through unchecked. Any range rule for the
            // position belongs to DealHelper.setDealProductPrice.
            DealHelper.setDealProductPrice(textView, displayViews, isEnabledAddToDriveThruMenuBasket, isCurrentCheckStorePublished, indexPosition, regPrice, altPrice)
        }

        @JvmStatic
        private fun setDealProductPrice_aroundBody191Advice(implementation: DealModuleImplementation, textView: McDTextView, displayViews: List<DisplayView>, isEnabledAddToDriveThruMenuBasket: Boolean, isCurrentCheckStorePublished: Boolean, indexPosition: Int, regPrice: Double, altPrice: Double, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setDealProductPrice_aroundBody190(implementation, textView, displayViews, isEnabledAddToDriveThruMenuBasket, isCurrentCheckStorePublished, indexPosition, regPrice, altPrice, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun setDealTotalDiscountView_aroundBody66(implementation: DealModuleImplementation, textView: McDTextView, discount: Double, joinPoint: JoinPoint) {
            DealHelper.setDiscount(textView, discount)
        }

        @JvmStatic
        private fun setDealTotalDiscountView_aroundBody67Advice(implementation: DealModuleImplementation, textView: McDTextView, discount: Double, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setDealTotalDiscountView_aroundBody66(implementation, textView, discount, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun setIndividualColor_aroundBody116(implementation: DealModuleImplementation, view: View, textView: McDTextView, color: String, joinPoint: JoinPoint) {
            // The colour string is passed as received. Any parsing or rejection of a bad value
            // happens inside McDControlOfferUtility.
            McDControlOfferUtility.setIndividualColor(view, textView, color)
        }

        @JvmStatic
        private fun setIndividualColor_aroundBody117Advice(implementation: DealModuleImplementation, view: View, textView: McDTextView, color: String, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setIndividualColor_aroundBody116(implementation, view, textView, color, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun setOfferImpression_aroundBody118(implementation: DealModuleImplementation, deal: Deal, adapterPosition: Int, context: Context, joinPoint: JoinPoint) {
            // adapterPosition is passed through as given, so the impression is tied to whatever
            // position the adapter supplies at call time.
            McDControlOfferUtility.setOfferImpression(deal, adapterPosition, context)
        }

        @JvmStatic
        private fun setOfferImpression_aroundBody119Advice(implementation: DealModuleImplementation, deal: Deal, adapterPosition: Int, context: Context, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setOfferImpression_aroundBody118(implementation, deal, adapterPosition, context, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun setOfferProductPrice_aroundBody194(implementation: DealModuleImplementation, cartProduct: CartProduct, textView: McDTextView, displayViews: List<DisplayView>, isEnabledAddToDriveThruMenuBasket: Boolean, orderProduct: OrderOfferProduct, isCurrentCheckStorePublished: Boolean, joinPoint: JoinPoint) {
            // The argument order differs from this method's own parameters: displayViews moves to
            // last and cartProduct leads. Keep the two lists in step when either signature
            // changes.
            DealHelper.setOfferProductPrice(cartProduct, textView, isEnabledAddToDriveThruMenuBasket, orderProduct, isCurrentCheckStorePublished, displayViews)
        }

        @JvmStatic
        private fun setOfferProductPrice_aroundBody195Advice(implementation: DealModuleImplementation, cartProduct: CartProduct, textView: McDTextView, displayViews: List<DisplayView>, isEnabledAddToDriveThruMenuBasket: Boolean, orderProduct: OrderOfferProduct, isCurrentCheckStorePublished: Boolean, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setOfferProductPrice_aroundBody194(implementation, cartProduct, textView, displayViews, isEnabledAddToDriveThruMenuBasket, orderProduct, isCurrentCheckStorePublished, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun setOfferRedemptionTypesData_aroundBody38(implementation: DealModuleImplementation, deal: Deal, offerInfo: OfferInfo, view: View, textView: McDTextView, joinPoint: JoinPoint) {
            DealHelperExtended.setOfferRedemptionTypesData(deal, offerInfo, view, textView)
        }

        @JvmStatic
        private fun setOfferRedemptionTypesData_aroundBody39Advice(implementation: DealModuleImplementation, deal: Deal, offerInfo: OfferInfo, view: View, textView: McDTextView, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setOfferRedemptionTypesData_aroundBody38(implementation, deal, offerInfo, view, textView, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun setPrice_aroundBody86(implementation: DealModuleImplementation, textView: McDTextView, regPrice: Double, altPrice: Double, showAlternatePrice: Boolean, joinPoint: JoinPoint) {
            // This short form fills in defaults of no price label and not a promotion. It calls
            // the instance setPrice instead of DealHelper directly, so an override of that method
            // also affects this path.
            implementation.setPrice(textView, regPrice, altPrice, null, showAlternatePrice, false)
        }

        @JvmStatic
        private fun setPrice_aroundBody87Advice(implementation: DealModuleImplementation, textView: McDTextView, regPrice: Double, altPrice: Double, showAlternatePrice: Boolean, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setPrice_aroundBody86(implementation, textView, regPrice, altPrice, showAlternatePrice, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun setPrice_aroundBody88(implementation: DealModuleImplementation, textView: McDTextView, regPrice: Double, altPrice: Double, priceLabel: String?, showAlternatePrice: Boolean, isPromotion: Boolean, joinPoint: JoinPoint) {
            // priceLabel may be null here. The short setPrice form always sends null.
            DealHelper.setPrice(textView, regPrice, altPrice, priceLabel, showAlternatePrice, isPromotion)
        }

        @JvmStatic
        private fun setPrice_aroundBody89Advice(implementation: DealModuleImplementation, textView: McDTextView, regPrice: Double, altPrice: Double, priceLabel: String?, showAlternatePrice: Boolean, isPromotion: Boolean, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setPrice_aroundBody88(implementation, textView, regPrice, altPrice, priceLabel, showAlternatePrice, isPromotion, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun setPromotionProductPrice_aroundBody14(implementation: DealModuleImplementation, cartProduct: CartProduct, textView: McDTextView, displayViews: List<DisplayView>, position: Int, quantity: Int, joinPoint: JoinPoint) {
            // position and quantity are forwarded unchanged. This body does no validation of a
            // zero or negative quantity.
            DealHelper.setPromotionProductPrice(cartProduct, textView, displayViews, position, quantity)
        }

        @JvmStatic
        private fun setPromotionProductPrice_aroundBody15Advice(implementation: DealModuleImplementation, cartProduct: CartProduct, textView: McDTextView, displayViews: List<DisplayView>, position: Int, quantity: Int, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setPromotionProductPrice_aroundBody14(implementation, cartProduct, textView, displayViews, position, quantity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun setRewardProductPrice_aroundBody192(implementation: DealModuleImplementation, textView: McDTextView, displayViews: List<DisplayView>, regPrice: Double, altPrice: Double, joinPoint: JoinPoint) {
            DealHelper.setRewardProductPrice(textView, displayViews, regPrice, altPrice)
        }

        @JvmStatic
        private fun setRewardProductPrice_aroundBody193Advice(implementation: DealModuleImplementation, textView: McDTextView, displayViews: List<DisplayView>, regPrice: Double, altPrice: Double, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setRewardProductPrice_aroundBody192(implementation, textView, displayViews, regPrice, altPrice, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun setStoreSelectedResultCode_aroundBody76(implementation: DealModuleImplementation, resultCode: Int, joinPoint: JoinPoint) {
            // Only the result code is forwarded. Where it is stored and who reads it is decided by
            // DealHelperExtended.
            DealHelperExtended.setStoreSelectedResultCode(resultCode)
        }

        @JvmStatic
        private fun setStoreSelectedResultCode_aroundBody77Advice(implementation: DealModuleImplementation, resultCode: Int, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setStoreSelectedResultCode_aroundBody76(implementation, resultCode, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun shouldHideAddToMobileOrderForDeals_aroundBody146(implementation: DealModuleImplementation, deal: Deal, joinPoint: JoinPoint): Boolean {
            // The result is inverted, so true means mobile ordering is not supported for this
            // deal. Compare the delivery check below, which returns its helper result as is.
            return !DealHelper.isAddToMobileOrderSupported(deal)
        }

        @JvmStatic
        private fun shouldHideAddToMobileOrderForDeals_aroundBody147Advice(implementation: DealModuleImplementation, deal: Deal, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The boolean is boxed because the advice returns Any?. The caller and the telemetry
            // manager receive the same boxed value, and the woven call site unboxes it.
            val result: Any? = Conversions.booleanObject(shouldHideAddToMobileOrderForDeals_aroundBody146(implementation, deal, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun shouldShowAddToDeliveryOrderForDeals_aroundBody154(implementation: DealModuleImplementation, deals: List<Deal>, joinPoint: JoinPoint): Boolean {
            // This returns the helper result as is, so true means show. It checks the whole deals
            // list in one call, while the mobile-order check takes a single deal.
            return DealHelper.isAddToDeliveryOrderSupported(deals)
        }

        @JvmStatic
        private fun shouldShowAddToDeliveryOrderForDeals_aroundBody155Advice(implementation: DealModuleImplementation, deals: List<Deal>, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(shouldShowAddToDeliveryOrderForDeals_aroundBody154(implementation, deals, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun shouldStartOrderOfferAsync_aroundBody172(implementation: DealModuleImplementation, cartOffers: List<CartOffer>, joinPoint: JoinPoint): Boolean {
            // The decision depends only on the cart offers passed in. An empty list is handled by
            // DealHelper.shouldStartOrderOfferAsync, not here.
            return DealHelper.shouldStartOrderOfferAsync(cartOffers)
        }

        @JvmStatic
        private fun shouldStartOrderOfferAsync_aroundBody173Advice(implementation: DealModuleImplementation, cartOffers: List<CartOffer>, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(shouldStartOrderOfferAsync_aroundBody172(implementation, cartOffers, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun showDealsExpiryDate_aroundBody18(implementation: DealModuleImplementation, joinPoint: JoinPoint): Boolean {
            // No input is taken, so the answer is the same for every deal at a given moment.
            return DealHelperExtended.showDealsExpiryDate()
        }

        @JvmStatic
        private fun showDealsExpiryDate_aroundBody19Advice(implementation: DealModuleImplementation, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(showDealsExpiryDate_aroundBody18(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun showOrHideCustomize_aroundBody36(implementation: DealModuleImplementation, product: Product, joinPoint: JoinPoint): Boolean {
            // The decision depends only on the product passed in. True means the customize option
            // should be shown.
            return DealHelperExtended.showOrHideCustomize(product)
        }

        @JvmStatic
        private fun showOrHideCustomize_aroundBody37Advice(implementation: DealModuleImplementation, product: Product, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(showOrHideCustomize_aroundBody36(implementation, product, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun sortDealsByDisplayOrder_aroundBody54(implementation: DealModuleImplementation, deals: List<Deal>, joinPoint: JoinPoint): List<Deal> {
            // This delegates to sortDealsByOfferDisplayOrder and returns that helper's list.
            return DealHelper.sortDealsByOfferDisplayOrder(deals)
        }

        @JvmStatic
        private fun sortDealsByDisplayOrder_aroundBody55Advice(implementation: DealModuleImplementation, deals: List<Deal>, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The list reported to telemetry is the same object returned to the caller, so
            // changing it later also changes what was tracked.
            val sortedDeals: List<Deal> = sortDealsByDisplayOrder_aroundBody54(implementation, deals, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, sortedDeals)
            }
            return sortedDeals
        }

        @JvmStatic
        private fun sortOffersByDisplayOrder_aroundBody234(implementation: DealModuleImplementation, deals: List<Deal>, joinPoint: JoinPoint) {
            // Nothing is returned. Callers of sortOffersByDisplayOrder get no new list from this
            // path, unlike sortDealsByDisplayOrder.
            DealHelper.sortDeals(deals)
        }

        @JvmStatic
        private fun sortOffersByDisplayOrder_aroundBody235Advice(implementation: DealModuleImplementation, deals: List<Deal>, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            sortOffersByDisplayOrder_aroundBody234(implementation, deals, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun startDealControlTimer_aroundBody134(implementation: DealModuleImplementation, cartOffers: List<*>, joinPoint: JoinPoint) {
            // Only the first cart offer starts the timer, and never for punch card offers
            if (DealControlHelper.isDealControlConfigEnabled() && !AppCoreUtils.isEmpty(cartOffers)) {
                // The isEmpty check comes first so that index 0 is always in range. Only the first
                // element is read, and the rest are never inspected. A first element that is not a
                // CartOffer throws ClassCastException. A null first element, or one with null
                // offerInfo, starts nothing.
                val offer = cartOffers[0] as CartOffer?
                if (offer != null && offer.offerInfo != null
                    && !implementation.isPunchCardType(offer.offerInfo.offerType)) {
                    // The offer id is saved before the timer starts. Both calls use the shared
                    // DealControlHelper instance, so a later call replaces the saved offer for
                    // every holder of that instance.
                    DealControlHelper.getSharedInstance().saveCurrentOfferData(offer.offerId)
                    DealControlHelper.getSharedInstance().startDealControlTimer()
                }
            }
        }

        @JvmStatic
        private fun startDealControlTimer_aroundBody135Advice(implementation: DealModuleImplementation, cartOffers: List<*>, joinPoint1: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            startDealControlTimer_aroundBody134(implementation, cartOffers, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun stripOMPControlString_aroundBody122(implementation: DealModuleImplementation, description: String, joinPoint: JoinPoint): String {
            // The description is passed through unchanged, and the result comes straight from
            // McDControlOfferUtility.
            return McDControlOfferUtility.stripOMPControlString(description)
        }
    }
}
