package com.ralnotra.offer.util

import android.content.Context
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.datasource.DealsDataSourceImpl
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions

// AspectJ-woven bodies of the deal queries and the around-advice that reports each result to telemetry.
open class DealModuleImplementation : DealModuleInteractor() {

    companion object {

        @JvmStatic
        private fun getExpiryString_aroundBody42(
            implementation: DealModuleImplementation?, context: Context?, date: Date?, point: JoinPoint?
        ): String? {
            return DealHelper.getExpiryString(context, date)
        }

        @JvmStatic
        private fun `getExpiryString_aroundBody43$advice`(
            implementation: DealModuleImplementation?, context: Context?, date: Date?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The body runs before any telemetry call. If it throws, trackMethodExecution is never
            // reached and the exception goes to the caller unrecorded.
            val result = getExpiryString_aroundBody42(implementation, context, date, joinPoint)
            // The manager can be null, and then the result is returned without being reported. The
            // pattern repeats in every advice function below.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Both time arguments are always passed as 0L, so only the join point and the
                // result go into the report.
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getExpiryString_aroundBody44(
            implementation: DealModuleImplementation?, context: Context?, date: Date?, showTime: Boolean,
            point: JoinPoint?
        ): String? {
            return DealHelper.getExpiryString(context, date, showTime)
        }

        @JvmStatic
        private fun `getExpiryString_aroundBody45$advice`(
            implementation: DealModuleImplementation?, context: Context?, date: Date?, showTime: Boolean,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getExpiryString_aroundBody44(implementation, context, date, showTime, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getExpiryString_aroundBody46(
            implementation: DealModuleImplementation, context: Context, date: Date, showTime: Boolean,
            showDate: Boolean, point: JoinPoint?
        ): String? {
            // Unlike its siblings, this body does not call DealHelper directly. It calls the
            // instance overload that takes a format, passing null. Its parameters are non-null, so
            // a null implementation, context or date fails here rather than further in.
            return implementation.getExpiryString(context, date, showTime, showDate, null)
        }

        @JvmStatic
        private fun `getExpiryString_aroundBody47$advice`(
            implementation: DealModuleImplementation, context: Context, date: Date, showTime: Boolean,
            showDate: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getExpiryString_aroundBody46(implementation, context, date, showTime, showDate, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getExpiryString_aroundBody48(
            implementation: DealModuleImplementation?, context: Context?, date: Date?, showTime: Boolean,
            showDate: Boolean, format: String?, point: JoinPoint?
        ): String? {
            return DealHelper.getExpiryString(context, date, showTime, showDate, format)
        }

        @JvmStatic
        private fun `getExpiryString_aroundBody49$advice`(
            implementation: DealModuleImplementation?, context: Context?, date: Date?, showTime: Boolean,
            showDate: Boolean, format: String?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The joinPoint, not the incoming point, is passed on. The body never reads it, so
            // which one is passed does not change the result.
            val result = getExpiryString_aroundBody48(
                implementation, context, date, showTime, showDate, format,
                joinPoint
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getEyeBrowTagFromFulFillmentList_aroundBody152(
            implementation: DealModuleImplementation?, fulfillmentList: List<String>?, context: Context?,
            point: JoinPoint?
        ): String? {
            return DealHelper.getEyeBrowTagFromFulFillmentList(fulfillmentList, context)
        }

        @JvmStatic
        private fun `getEyeBrowTagFromFulFillmentList_aroundBody153$advice`(
            implementation: DealModuleImplementation?, fulfillmentList: List<String>?, context: Context?,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getEyeBrowTagFromFulFillmentList_aroundBody152(
                implementation,
                fulfillmentList, context, joinPoint
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getIdentificationCode_aroundBody126(
            implementation: DealModuleImplementation?, offerId: Long?, point: JoinPoint?
        ): Single<*> {
            // A new DealsDataSourceImpl is created on every call. The Single is returned without
            // being subscribed, so nothing runs until the caller subscribes.
            return DealsDataSourceImpl().getIdentificationCode(offerId)
        }

        @JvmStatic
        private fun `getIdentificationCode_aroundBody127$advice`(
            implementation: DealModuleImplementation?, offerId: Long?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getIdentificationCode_aroundBody126(implementation, offerId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // The result reported here is the Single object itself, not the code it later
                // emits. A failure inside the Single is therefore never reported by this advice.
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getLocalizedMessage_aroundBody132(
            implementation: DealModuleImplementation?, exception: McDException?, point: JoinPoint?
        ): String? {
            return DealHelper.getLocalizedMessage(exception)
        }

        @JvmStatic
        private fun `getLocalizedMessage_aroundBody133$advice`(
            implementation: DealModuleImplementation?, exception: McDException?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getLocalizedMessage_aroundBody132(implementation, exception, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getRestaurantDetail_aroundBody110(
            implementation: DealModuleImplementation?, restaurantId: Long, observer: McDObserver<Any?>,
            point: JoinPoint?
        ) {
            // The lookup runs on the Schedulers.b() scheduler, and observer callbacks are
            // delivered on the Android main thread. The call returns as soon as the subscription
            // is made.
            DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(restaurantId).subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }

        @JvmStatic
        private fun `getRestaurantDetail_aroundBody111$advice`(
            implementation: DealModuleImplementation?, restaurantId: Long, observer: McDObserver<Any?>,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The body only subscribes, so it returns before the restaurant arrives. The report
            // below goes out before the observer sees any value or error.
            getRestaurantDetail_aroundBody110(implementation, restaurantId, observer, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // The body returns nothing, so null is reported and returned. Callers get nothing
                // back from this advice.
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun getSegmentedOfferCount_aroundBody104(
            implementation: DealModuleImplementation?, deals: List<Deal>?, filteredDeals: List<Deal>?,
            point: JoinPoint?
        ): Int {
            // The control-offer filter runs first, on the same deals list that the count then
            // reads. Its return value is discarded, and filteredDeals is not passed to either
            // call.
            McDControlOfferUtility.filterOffersWithControlOffer(deals)
            return McDControlOfferUtility.getSegmentedOfferCountForAnalytics(deals)
        }

        @JvmStatic
        private fun `getSegmentedOfferCount_aroundBody105$advice`(
            implementation: DealModuleImplementation?, deals: List<Deal>?, filteredDeals: List<Deal>?,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            // Conversions.intObject boxes the Int, so the advice can return Any? and pass an
            // object to the tracker. For example, a count of 3 becomes an Integer 3.
            val result = Conversions.intObject(getSegmentedOfferCount_aroundBody104(implementation, deals, filteredDeals, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getStoreSelectedResultCode_aroundBody74(
            implementation: DealModuleImplementation?, point: JoinPoint?
        ): Int {
            return DealHelperExtended.getStoreSelectedResultCode()
        }

        @JvmStatic
        private fun `getStoreSelectedResultCode_aroundBody75$advice`(
            implementation: DealModuleImplementation?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The Int result code is boxed the same way before it is reported.
            val result = Conversions.intObject(getStoreSelectedResultCode_aroundBody74(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getTimerExpiryString_aroundBody124(
            implementation: DealModuleImplementation?, context: Context?, endTime: Long, point: JoinPoint?
        ): String? {
            return DealHelper.getTimerExpiryString(context, endTime)
        }

        @JvmStatic
        private fun `getTimerExpiryString_aroundBody125$advice`(
            implementation: DealModuleImplementation?, context: Context?, endTime: Long, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getTimerExpiryString_aroundBody124(
                implementation, context, endTime,
                joinPoint
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getVoiceIdentificationCode_aroundBody106(
            implementation: DealModuleImplementation?, offerId: Long?, baseName: String?, code: String?,
            isVoiceEnabled: Boolean, point: JoinPoint?
        ): Single<*> {
            // A fresh data source is created per call, as in getIdentificationCode. The Single is
            // returned unsubscribed, and isVoiceEnabled is passed through unchanged.
            return DealsDataSourceImpl().getVoiceIdentificationCode(offerId, baseName, code, isVoiceEnabled)
        }

        @JvmStatic
        private fun `getVoiceIdentificationCode_aroundBody107$advice`(
            implementation: DealModuleImplementation?, offerId: Long?, baseName: String?, code: String?,
            isVoiceEnabled: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            // As with the identification code, only the Single object is reported, not the value
            // it emits.
            val result = getVoiceIdentificationCode_aroundBody106(
                implementation, offerId, baseName,
                code, isVoiceEnabled, joinPoint
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun handleFullRecipeResponse_aroundBody180(
            implementation: DealModuleImplementation?, info: OfferInfo?, product: CartProduct?, index: Int,
            deal: Deal?, point: JoinPoint?
        ) {
            // The index is passed straight through to DealHelper. No range check is made here.
            DealHelper.handleFullRecipeResponse(info, product, index, deal)
        }

        @JvmStatic
        private fun `handleFullRecipeResponse_aroundBody181$advice`(
            implementation: DealModuleImplementation?, info: OfferInfo?, product: CartProduct?, index: Int,
            deal: Deal?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            handleFullRecipeResponse_aroundBody180(implementation, info, product, index, deal, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // The body returns nothing, so the advice reports and returns null.
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun hasDealInBasket_aroundBody84(implementation: DealModuleImplementation?, point: JoinPoint?): Boolean {
            return DealHelperExtended.hasDealInBasket()
        }

        @JvmStatic
        private fun `hasDealInBasket_aroundBody85$advice`(
            implementation: DealModuleImplementation?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The Boolean is boxed so it can be returned as Any? and reported.
            val result = Conversions.booleanObject(hasDealInBasket_aroundBody84(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun hasSameDealInBasket_aroundBody82(
            implementation: DealModuleImplementation?, info: OfferInfo?, point: JoinPoint?
        ): Boolean {
            // The && short-circuits, so a regular loyalty reward gives false without consulting
            // the basket. For any other info, the result is whatever hasSameDealInBasket returns.
            return !DealHelperExtended.isRegularLoyaltyReward(info) && DealHelperExtended.hasSameDealInBasket(info)
        }

        @JvmStatic
        private fun `hasSameDealInBasket_aroundBody83$advice`(
            implementation: DealModuleImplementation?, info: OfferInfo?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Boxed the same way as the other Boolean results before reporting.
            val result = Conversions.booleanObject(hasSameDealInBasket_aroundBody82(implementation, info, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun hideAddToMobileOrderIfNeeded_aroundBody150(
            implementation: DealModuleImplementation?, value: String?, point: JoinPoint?
        ): Boolean {
            // The value string goes through unchanged, including null. The decision rests entirely
            // on DealHelper.
            return DealHelper.hideAddToMobileOrderIfNeeded(value)
        }

        @JvmStatic
        private fun `hideAddToMobileOrderIfNeeded_aroundBody151$advice`(
            implementation: DealModuleImplementation?, value: String?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(hideAddToMobileOrderIfNeeded_aroundBody150(implementation, value, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isChevronShowHideMealProduct_aroundBody92(
            implementation: DealModuleImplementation?, offerProduct: OrderOfferProduct?, cartProduct: CartProduct?,
            point: JoinPoint?
        ): Boolean {
            // Both the offer product and the cart product go through unchanged, and either may be
            // null.
            return DealHelperExtended.isChevronShowHideMealProduct(offerProduct, cartProduct)
        }

        @JvmStatic
        private fun `isChevronShowHideMealProduct_aroundBody93$advice`(
            implementation: DealModuleImplementation?, offerProduct: OrderOfferProduct?, cartProduct: CartProduct?,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            // Boxed before reporting, like the other Boolean checks.
            val result = Conversions.booleanObject(
                isChevronShowHideMealProduct_aroundBody92(implementation, offerProduct, cartProduct, joinPoint)
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isDealsToOrderEnabled_aroundBody50(
            implementation: DealModuleImplementation?, point: JoinPoint?
        ): Boolean {
            return DealHelper.isDealsToOrderEnabled()
        }

        @JvmStatic
        private fun `isDealsToOrderEnabled_aroundBody51$advice`(
            implementation: DealModuleImplementation?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isDealsToOrderEnabled_aroundBody50(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isDeliveryPLUProduct_aroundBody214(
            implementation: DealModuleImplementation?, product: Product?, point: JoinPoint?
        ): Boolean {
            // This uses DealHelper.isDeliveryPluProduct for a catalog Product. The two
            // isDeliveryPLU overloads below take a raw PLU or a CartProduct instead.
            return DealHelper.isDeliveryPluProduct(product)
        }

        @JvmStatic
        private fun `isDeliveryPLUProduct_aroundBody215$advice`(
            implementation: DealModuleImplementation?, product: Product?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isDeliveryPLUProduct_aroundBody214(implementation, product, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isDeliveryPLU_aroundBody210(
            implementation: DealModuleImplementation?, plu: Long, point: JoinPoint?
        ): Boolean {
            // This overload takes the PLU as a primitive Long, so a null PLU cannot reach
            // DealHelper through it.
            return DealHelper.isDeliveryPLU(plu)
        }

        @JvmStatic
        private fun `isDeliveryPLU_aroundBody211$advice`(
            implementation: DealModuleImplementation?, plu: Long, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isDeliveryPLU_aroundBody210(implementation, plu, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isDeliveryPLU_aroundBody212(
            implementation: DealModuleImplementation?, product: CartProduct?, point: JoinPoint?
        ): Boolean {
            // This overload takes a CartProduct, which may be null. It is the same name as the
            // Long overload, and which one runs is chosen by the argument type at the call site.
            return DealHelper.isDeliveryPLU(product)
        }

        @JvmStatic
        private fun `isDeliveryPLU_aroundBody213$advice`(
            implementation: DealModuleImplementation?, product: CartProduct?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isDeliveryPLU_aroundBody212(implementation, product, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isDiscountAvailable_aroundBody174(
            implementation: DealModuleImplementation?, categoryName: String?, point: JoinPoint?
        ): Boolean {
            // The category name goes through as given, including null.
            return DealHelper.isDiscountAvailable(categoryName)
        }

        @JvmStatic
        private fun `isDiscountAvailable_aroundBody175$advice`(
            implementation: DealModuleImplementation?, categoryName: String?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isDiscountAvailable_aroundBody174(implementation, categoryName, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isDoubleItemDiscountAvailable_aroundBody4(
            implementation: DealModuleImplementation?, products: List<CartProduct>?, point: JoinPoint?
        ): Boolean {
            // Although named for double items, this delegates to the multi-item discount check.
            // The answer is whatever isMultiItemDiscountAvailable returns for this product list.
            return DealHelperExtended.isMultiItemDiscountAvailable(products)
        }

        @JvmStatic
        private fun `isDoubleItemDiscountAvailable_aroundBody5$advice`(
            implementation: DealModuleImplementation?, products: List<CartProduct>?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isDoubleItemDiscountAvailable_aroundBody4(implementation, products, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isErrorHandlerForOptInSplashInterrupterEnabled_aroundBody206(
            implementation: DealModuleImplementation?, point: JoinPoint?
        ): Boolean {
            // All three conditions must hold, and they are checked in order: logged-in user, then
            // loyalty enabled, then GDPR enabled. A logged-out user gives false without either of
            // the other interactors being asked. The account profile interactor is fetched twice,
            // once for each of its checks.
            return DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn() &&
                DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() &&
                DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()
        }

        @JvmStatic
        private fun `isErrorHandlerForOptInSplashInterrupterEnabled_aroundBody207$advice`(
            implementation: DealModuleImplementation?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Boxed before reporting, like the other Boolean results.
            val result = Conversions.booleanObject(
                isErrorHandlerForOptInSplashInterrupterEnabled_aroundBody206(implementation, joinPoint)
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isEvmOffersEnabled_aroundBody166(
            implementation: DealModuleImplementation?, point: JoinPoint?
        ): Boolean {
            return DealHelper.isEvmOffersEnabled()
        }

        @JvmStatic
        private fun `isEvmOffersEnabled_aroundBody167$advice`(
            implementation: DealModuleImplementation?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isEvmOffersEnabled_aroundBody166(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isExpiredOrInactiveDeal_aroundBody78(
            implementation: DealModuleImplementation?, info: OfferInfo?, point: JoinPoint?
        ): Boolean {
            // The offer info goes through unchanged. Expiry and inactivity are decided by
            // DealHelperExtended, not here.
            return DealHelperExtended.isExpiredOrInactiveDeal(info)
        }

        @JvmStatic
        private fun `isExpiredOrInactiveDeal_aroundBody79$advice`(
            implementation: DealModuleImplementation?, info: OfferInfo?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Boxed before reporting.
            val result = Conversions.booleanObject(isExpiredOrInactiveDeal_aroundBody78(implementation, info, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isFirstTimeOrdering_aroundBody184(
            implementation: DealModuleImplementation?, point: JoinPoint?
        ): Boolean {
            // This delegates straight to DealHelper, with no extra conditions added here.
            return DealHelper.isFirstTimeOrdering()
        }
    }
}
