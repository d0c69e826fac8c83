package com.ralnotra.offer.util

import android.app.Activity
import android.location.Location
import androidx.viewpager.widget.PagerAdapter
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferAuditResponse
import com.ralnotra.androidsdk.offer.network.model.OfferDetail
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.model.DealDetails
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.adapter.DealsViewPagerAdapter
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.datasource.DealsDataSourceImpl
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Implements DealModuleInteractor by handing each operation to DealHelper, DealHelperExtended,
 * DealsDataSourceImpl or a similar helper. Every call goes through an advice that runs the work
 * first and then passes the result to telemetry.
 */
open class DealModuleImplementation : DealModuleInteractor() {

    /**
     * Builds the join point for this call and passes it twice, once as JoinPoint and once as
     * ProceedingJoinPoint. The advice returns Any?, so the Boolean comes back boxed and is unboxed
     * here.
     */
    private fun checkNonLoyaltyDealsConditions(): Boolean {
        val makeJP: JoinPoint = Factory.makeJP(`ajc$tjp_101`, this, this)
        // The cast needs the object from Factory.makeJP to implement ProceedingJoinPoint,
        // otherwise a ClassCastException is thrown before any loyalty check runs.
        return Conversions.booleanValue(checkNonLoyaltyDealsConditionsAdvice(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint))
    }

    /**
     * Returns a new audit observer on each call; the advice also reports that observer to
     * telemetry.
     */
    private fun dealsAuditObserver(): McDObserver<OfferAuditResponse> {
        val makeJP: JoinPoint = Factory.makeJP(`ajc$tjp_119`, this, this)
        // The advice returns Any?, so the result is cast back. The body always returns a
        // DealsAuditObserver, so the cast holds, and a null would throw because the declared
        // return type is non-null.
        return dealsAuditObserverAdvice(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint) as McDObserver<OfferAuditResponse>
    }

    companion object {
        /**
         * Static join-point descriptions passed to Factory.makeJP. Each entry method uses its own
         * one, so telemetry can tell the calls apart; two methods sharing one would be reported as
         * the same call.
         */
        private var `ajc$tjp_101`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_119`: JoinPoint.StaticPart? = null

        /**
         * Each AroundBody function does the actual work of one operation. Its advice calls it
         * before touching telemetry, so a missing telemetry manager never changes the result.
         */
        private fun checkDisplayCustomizationFlagAroundBody(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint): Boolean {
            return DealHelperExtended.checkDisplayCustomizationFlag()
        }

        private fun checkIfCustomizationOrChoiceAvailableAroundBody(dealModuleImplementation: DealModuleImplementation, offer: OfferInfo?, jp: JoinPoint): Boolean {
            return DealHelper.checkIfCustomizationOrChoiceAvailable(offer)
        }

        private fun checkNonLoyaltyDealsConditionsAroundBody(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint): Boolean {
            // Computed before the login check, so the GDPR and pilot-mode lookups run even for a
            // logged-out user. The || stops early, so the pilot-mode flag is read only when GDPR
            // is off.
            val gdprOrPilotMode = DataSourceHelper.getAccountProfileInteractor().isGDPREnabled() || DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled()
            // All four must hold: logged in, loyalty enabled, loyalty not opted into, and GDPR or
            // pilot mode on. For example, a logged-in user with loyalty enabled and not opted in
            // still gets false when both GDPR and pilot mode are off.
            return DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn() && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() && DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted() && gdprOrPilotMode
        }

        private fun checkShowHideCustomizationForMealAroundBody(dealModuleImplementation: DealModuleImplementation, product: CartProduct?, jp: JoinPoint): Boolean {
            return DealHelperExtended.checkShowHideCustomizationForMeal(product)
        }

        private fun clearDealStackAndMappingAroundBody(dealModuleImplementation: DealModuleImplementation, id: String?, clearPayment: Boolean, clearDealsMapping: Boolean, contentType: DealItemContentType?, jp: JoinPoint): Single<*>? {
            return DealsDataSourceImpl().clearFromDealStack(id)
        }

        private fun clearDealsListCacheAroundBody(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint) {
            DealHelperExtended.clearDealsListCache()
        }

        private fun clearSelectedProductsAroundBody(dealModuleImplementation: DealModuleImplementation, offer: OfferInfo?, jp: JoinPoint) {
            DealHelper.clearSelectedProducts(offer)
        }

        private fun convertDealToOfferInfoAroundBody(dealModuleImplementation: DealModuleImplementation, offer: Deal?, jp: JoinPoint): OfferInfo? {
            // Conversion is left entirely to OfferInfoParser, so a null Deal goes to it unchanged.
            return OfferInfoParser.createOfferInfoFormDeal(offer)
        }

        private fun convertOfferDetailToDealDetailAroundBody(dealModuleImplementation: DealModuleImplementation, offerDetail: OfferDetail?, jp: JoinPoint): DealDetails? {
            return DealHelper.convertToDealDetails(offerDetail)
        }

        private fun convertOfferDetailsToDealAroundBody(dealModuleImplementation: DealModuleImplementation, offerDetail: OfferDetail?, jp: JoinPoint): Deal? {
            return DealHelper.convertOfferDetailToDeal(offerDetail)
        }

        private fun dealsAuditObserverAroundBody(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint): McDObserver<*> {
            // A fresh observer is created per call, so separate audit requests never share
            // observer state.
            val mcdObserver = DealsAuditObserver(dealModuleImplementation)
            CompositeDisposable().c(mcdObserver)
            return mcdObserver
        }

        private fun deleteDealStackAndMappingAroundBody(
            dealModuleImplementation: DealModuleImplementation,
            id: Int,
            mealPreference: String?,
            clearPayment: Boolean,
            clearMapping: Boolean,
            dealId: Long?,
            jp: JoinPoint
        ): Single<*>? {
            // The mapping cleanup in flatMap runs only after removeFromDealStack emits a value. If
            // the removal errors, the cleanup lambda is skipped and the error reaches the
            // subscriber. A new DealsDataSourceImpl is created on every call.
            return DealsDataSourceImpl().removeFromDealStack(mealPreference, id, dealId).flatMap { mcdDealStack -> deleteDealStackAndMappingLambda(clearMapping, mcdDealStack) }
        }

        private fun deleteDealStackPaymentAroundBody(dealModuleImplementation: DealModuleImplementation, dealStack: String?, cartId: String?, dealUuid: String?, clearDealsMapping: Boolean, contentType: DealItemContentType?, jp: JoinPoint): Single<*>? {
            // As with the stack removal, the lambda that uses contentType and clearDealsMapping
            // runs only after deleteDealStackPayment succeeds. A failure there skips it and is
            // passed downstream.
            return DealsDataSourceImpl().deleteDealStackPayment(dealStack, cartId, dealUuid).flatMap { mcdDealStack -> deleteDealStackPaymentLambda(contentType, clearDealsMapping, mcdDealStack) }
        }

        private fun editModeStatusAroundBody(dealModuleImplementation: DealModuleImplementation, isEditMode: Boolean, isSelectable: Boolean, jp: JoinPoint): Boolean {
            return DealHelperExtended.editModeStatus(isEditMode, isSelectable)
        }

        private fun filterAETOffersAroundBody(dealModuleImplementation: DealModuleImplementation, offers: List<Deal>?, jp: JoinPoint): List<Deal>? {
            return DealHelper.filterAETOffers(offers)
        }

        private fun filterOffersWithControlOfferAroundBody(dealModuleImplementation: DealModuleImplementation, offers: MutableList<Deal>?, jp: JoinPoint) {
            McDControlOfferUtility.filterOffersWithControlOffer(offers)
        }

        private fun getBarcodeScreenTimeoutAroundBody(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint): Long {
            return DealHelperExtended.getBarcodeScreenTimeout()
        }

        private fun getDaysUntilAroundBody(dealModuleImplementation: DealModuleImplementation, date: Date?, jp: JoinPoint): Int {
            return DealHelper.getDaysUntil(date)
        }

        private fun getDealDetailFragmentForConfigAroundBody(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint): McDBaseFragment? {
            return DealHelperExtended.getDealDetailFragmentForConfig()
        }

        private fun getDealDetailsAroundBody(dealModuleImplementation: DealModuleImplementation, id: Int, jp: JoinPoint): Single<OfferDetail>? {
            // Returns a Single that has not been subscribed, so no request is made until the
            // caller subscribes.
            return DealsDataSourceImpl().getDeal(id)
        }

        private fun getDealTotalDiscountAroundBody(dealModuleImplementation: DealModuleImplementation, cartOffer: CartOffer?, productTotalDiscount: Double, alternateDiscount: Double, jp: JoinPoint): Double {
            return DealHelper.getTotalDealDiscount(cartOffer, productTotalDiscount, alternateDiscount)
        }

        private fun getDealsByStoreIdAroundBody(dealModuleImplementation: DealModuleImplementation, storeId: Array<Long>?, id: Array<Int>?, forceFetch: Boolean, jp: JoinPoint): Single<List<Deal>>? {
            return DealsDataSourceImpl().getDealsByIds(storeId, id, false, forceFetch);
        }

        private fun getDealsViewPagerAdapterAroundBody(dealModuleImplementation: DealModuleImplementation, activity: Activity?, deals: List<Deal>?, jp: JoinPoint): PagerAdapter? {
            // Builds a new adapter each time, so callers holding an older adapter do not see a new
            // deals list.
            return DealsViewPagerAdapter(activity, deals)
        }

        private fun getDealsAroundBody(dealModuleImplementation: DealModuleImplementation, location: Location?, types: Array<Int>?, forceFetch: Boolean, jp: JoinPoint): Single<List<Deal>>? {
            return DealsDataSourceImpl().getDealsNearby(location, null, false, forceFetch)
        }

        private fun getEmptyDealsAroundBody(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint): Single<List<Deal>>? {
            return DealHelper.getEmptyOffersObserver()
        }

        /**
         * This is the pattern every advice below follows. The body runs first, then the result
         * goes to telemetry only if getGtManager returns a manager, and the result is always
         * returned either way. Boolean results are boxed with Conversions because the advice
         * returns Any?.
         */
        private fun checkDisplayCustomizationFlagAdvice(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(checkDisplayCustomizationFlagAroundBody(dealModuleImplementation, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun checkIfCustomizationOrChoiceAvailableAdvice(dealModuleImplementation: DealModuleImplementation, offer: OfferInfo?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(checkIfCustomizationOrChoiceAvailableAroundBody(dealModuleImplementation, offer, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun checkNonLoyaltyDealsConditionsAdvice(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(checkNonLoyaltyDealsConditionsAroundBody(dealModuleImplementation, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun checkShowHideCustomizationForMealAdvice(
            dealModuleImplementation: DealModuleImplementation,
            product: CartProduct?,
            jp: JoinPoint,
            aspectOf: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(checkShowHideCustomizationForMealAroundBody(dealModuleImplementation, product, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun clearDealStackAndMappingAdvice(dealModuleImplementation: DealModuleImplementation, id: String?, clearPayment: Boolean, clearMapping: Boolean, reqType: DealItemContentType?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = clearDealStackAndMappingAroundBody(dealModuleImplementation, id, clearPayment, clearMapping, reqType, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun clearDealsListCacheAdvice(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Unit operations have no value to report, so telemetry gets null and the advice
            // returns null. The work itself has already run by then.
            clearDealsListCacheAroundBody(dealModuleImplementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        private fun clearSelectedProductsAdvice(dealModuleImplementation: DealModuleImplementation, offer: OfferInfo?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            clearSelectedProductsAroundBody(dealModuleImplementation, offer, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        private fun convertDealToOfferInfoAdvice(dealModuleImplementation: DealModuleImplementation, offer: Deal?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = convertDealToOfferInfoAroundBody(dealModuleImplementation, offer, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun convertOfferDetailToDealDetailAdvice(dealModuleImplementation: DealModuleImplementation, offerDetail: OfferDetail?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = convertOfferDetailToDealDetailAroundBody(dealModuleImplementation, offerDetail, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun convertOfferDetailsToDealAdvice(dealModuleImplementation: DealModuleImplementation, offerDetail: OfferDetail?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = convertOfferDetailsToDealAroundBody(dealModuleImplementation, offerDetail, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun dealsAuditObserverAdvice(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The telemetry value here is the observer object itself, the same one the caller
            // receives and casts.
            val result = dealsAuditObserverAroundBody(dealModuleImplementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun deleteDealStackAndMappingAdvice(
            dealModuleImplementation: DealModuleImplementation,
            id: Int,
            mealPreference: String?,
            clearPayment: Boolean,
            clearMapping: Boolean,
            dealId: Long?,
            jp: JoinPoint,
            aspectOf: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Telemetry receives the Single itself, not what it emits. Tracking happens before
            // anyone subscribes, so it records that the delete chain was built, not whether the
            // deletion succeeded.
            val result = deleteDealStackAndMappingAroundBody(dealModuleImplementation, id, mealPreference, clearPayment, clearMapping, dealId, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun deleteDealStackPaymentAdvice(
            dealModuleImplementation: DealModuleImplementation,
            dealStack: String?,
            cartId: String?,
            dealUuid: String?,
            clearDealsMapping: Boolean,
            contentType: DealItemContentType?,
            jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // As with the stack delete, only the unsubscribed Single is tracked, so a later
            // payment-delete failure does not show up in this telemetry call.
            val result = deleteDealStackPaymentAroundBody(dealModuleImplementation, dealStack, cartId, dealUuid, clearDealsMapping, contentType, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun editModeStatusAdvice(
            dealModuleImplementation: DealModuleImplementation,
            isEditMode: Boolean,
            isSelectable: Boolean,
            jp: JoinPoint,
            aspectOf: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(editModeStatusAroundBody(dealModuleImplementation, isEditMode, isSelectable, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun filterAETOffersAdvice(dealModuleImplementation: DealModuleImplementation, offers: List<Deal>?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = filterAETOffersAroundBody(dealModuleImplementation, offers, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun filterOffersWithControlOfferAdvice(
            dealModuleImplementation: DealModuleImplementation,
            offers: MutableList<Deal>?,
            jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            filterOffersWithControlOfferAroundBody(dealModuleImplementation, offers, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        private fun getBarcodeScreenTimeoutAdvice(dealModuleImplementation: DealModuleImplementation,
        jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The Long timeout is boxed for the Any? return and unboxed by whichever caller reads
            // it.
            val result = Conversions.longObject(getBarcodeScreenTimeoutAroundBody(dealModuleImplementation, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }
        private fun getDaysUntilAdvice(dealModuleImplementation: DealModuleImplementation, date: Date?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The Int from getDaysUntil is boxed the same way. A null date goes through to
            // DealHelper unchanged.
            val result = Conversions.intObject(getDaysUntilAroundBody(dealModuleImplementation, date, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }
        private fun getDealDetailFragmentForConfigAdvice(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getDealDetailFragmentForConfigAroundBody(dealModuleImplementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }
        private fun getDealDetailsAdvice(dealModuleImplementation: DealModuleImplementation, id: Int, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // Tracks the pending Single<OfferDetail>, not the fetched detail, so the logged value
            // does not reflect whether the fetch succeeded.
            val result = getDealDetailsAroundBody(dealModuleImplementation, id, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }
        private fun getDealTotalDiscountAdvice(
            dealModuleImplementation: DealModuleImplementation,
            cartOffer: CartOffer?,
            productTotalDiscount: Double,
            alternateDiscount: Double,
            jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The discount comes from DealHelper using both the product total and the alternate
            // discount, and is boxed as a Double for the Any? return.
            val result = Conversions.doubleObject(getDealTotalDiscountAroundBody(dealModuleImplementation, cartOffer, productTotalDiscount, alternateDiscount, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }
        private fun getDealsByStoreIdAdvice(dealModuleImplementation: DealModuleImplementation, storeId: Array<Long>?, id: Array<Int>?, forceFetch: Boolean, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // Store ids and deal ids go through as arrays with forceFetch forwarded as is; what
            // the Single emits is decided by getDealsByIds.
            val result = getDealsByStoreIdAroundBody(dealModuleImplementation, storeId, id, forceFetch, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }
        private fun getDealsViewPagerAdapterAdvice(dealModuleImplementation: DealModuleImplementation, activity: Activity?, deals: List<Deal>?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getDealsViewPagerAdapterAroundBody(dealModuleImplementation, activity, deals, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }
        private fun getDealsAdvice(dealModuleImplementation: DealModuleImplementation, location: Location?, types: Array<Int>?, forceFetch: Boolean, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // Telemetry again sees the Single before subscription, so a failed nearby-deals
            // request is not reflected in the tracked value.
            val result = getDealsAroundBody(dealModuleImplementation, location, types, forceFetch, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }
        private fun getEmptyDealsAdvice(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The empty-deals Single is reported to telemetry like any other result, so callers
            // that choose it over a real fetch produce the same kind of telemetry record.
            val result = getEmptyDealsAroundBody(dealModuleImplementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }
    }
}
