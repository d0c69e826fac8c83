package com.ralnotra.order.util

import android.app.Activity
import android.content.Context
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.Product
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.presenter.BogoOfferValidatorImpl
import com.ralnotra.orderaop.AspectLogging
import io.reactivex.Single
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions

/**
 * Open so subclasses can override behavior. The companion holds pairs of static helpers: a body
 * that does the work and an advice that calls the body and reports its result.
 */
open class OrderModuleImplementation : OrderModuleInteractor() {

    companion object {

        // Each advice runs its woven body and reports the result to the telemetry manager, if one is set.
        @JvmStatic
        private fun `getTotalEnergyFromOrder_aroundBody83$advice`(implementation: OrderModuleImplementation,
                order: Order?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Boxes the Int so it can be returned as Any? and handed to the logger as an object.
            val result: Any? = Conversions.intObject(getTotalEnergyFromOrder_aroundBody82(implementation, order, joinPoint))
            // The manager is read on every call, so telemetry can be switched on or off at
            // runtime. When it is null the result is still returned unchanged.
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                // Logging happens only after the body returns. If the body throws, the exception
                // propagates and nothing is logged for that call.
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getTotalValue_aroundBody356(implementation: OrderModuleImplementation,
                cartProduct: CartProduct?, orderOfferProduct: OrderOfferProduct?, point: JoinPoint?): Double {
            // The third argument is always false from this path. The helper's Double is returned
            // without rounding.
            return OrderHelperExtended.getTotalValue(cartProduct, orderOfferProduct, false)
        }

        @JvmStatic
        private fun `getTotalValue_aroundBody357$advice`(implementation: OrderModuleImplementation,
                cartProduct: CartProduct?, orderOfferProduct: OrderOfferProduct?, point: JoinPoint?, logging: AspectLogging?,
                joinPoint: ProceedingJoinPoint): Any? {
            // Boxes the Double for the same reason: the advice returns and logs an object, not a
            // primitive.
            val result: Any? = Conversions.doubleObject(getTotalValue_aroundBody356(implementation, cartProduct, orderOfferProduct, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getTotalizeExceptionMessage_aroundBody94(implementation: OrderModuleImplementation,
                point: JoinPoint?): String? {
            // No arguments are passed, so the message depends only on state the helper holds.
            return OrderHelper.getTotalizeExceptionMessage()
        }

        @JvmStatic
        private fun `getTotalizeExceptionMessage_aroundBody95$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The message is already a reference type and may be null, so it is logged and
            // returned without conversion.
            val message: String? = getTotalizeExceptionMessage_aroundBody94(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, message)
            }
            return message
        }

        @JvmStatic
        private fun getWeekOpeningHourServices_aroundBody296(implementation: OrderModuleImplementation,
                selectedStore: Restaurant?, point: JoinPoint?): List<*>? {
            // A null store is passed straight through to the helper.
            return StoreHelper.getWeekOpeningHourServices(selectedStore)
        }

        @JvmStatic
        private fun `getWeekOpeningHourServices_aroundBody297$advice`(implementation: OrderModuleImplementation,
                selectedStore: Restaurant?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The list is logged and returned as the same reference the helper gave, with no copy
            // made here.
            val services: List<*>? = getWeekOpeningHourServices_aroundBody296(implementation, selectedStore, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, services)
            }
            return services
        }

        @JvmStatic
        private fun handleDeliveryCheckedOutOrderResponse_aroundBody428(implementation: OrderModuleImplementation,
                activity: McDBaseActivity?, cart: Cart?, e: McDException?, point: JoinPoint?) {
            CheckInFlowHelper.handleDeliveryCheckedOutOrderResponse(activity, cart, e)
        }

        @JvmStatic
        private fun `handleDeliveryCheckedOutOrderResponse_aroundBody429$advice`(implementation: OrderModuleImplementation,
                activity: McDBaseActivity?, cart: Cart?, e: McDException?, point: JoinPoint?, logging: AspectLogging?,
                joinPoint: ProceedingJoinPoint): Any? {
            // The body returns nothing. The advice therefore logs null and returns null to fit the
            // around-advice return type.
            handleDeliveryCheckedOutOrderResponse_aroundBody428(implementation, activity, cart, e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                // Always logs null, since the body has no return value to report.
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun handleDeliveryDisabledProducts_aroundBody154(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            // True only when the POD type equals 1 exactly. Every other value gives false.
            return implementation.getCurrentPODType() == 1
        }

        @JvmStatic
        private fun `handleDeliveryDisabledProducts_aroundBody155$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Boxes the Boolean so it can be logged and returned as an object.
            val result: Any? = Conversions.booleanObject(handleDeliveryDisabledProducts_aroundBody154(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun handleROACancellationReleaseErrorResponse_aroundBody430(implementation: OrderModuleImplementation,
                activity: Activity?, e: McDException?, point: JoinPoint?) {
            ROACancellationHelper.handleROACancellationReleaseErrorResponse(activity, e)
        }

        @JvmStatic
        private fun `handleROACancellationReleaseErrorResponse_aroundBody431$advice`(implementation: OrderModuleImplementation,
                activity: Activity?, e: McDException?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Same pattern as the other void bodies: the handler runs first, then null is logged
            // and returned.
            handleROACancellationReleaseErrorResponse_aroundBody430(implementation, activity, e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            // The return value is always null.
            return null
        }

        @JvmStatic
        private fun handleROAFulfillmentChangeErrorResponse_aroundBody432(implementation: OrderModuleImplementation,
                activity: Activity?, e: McDException?, point: JoinPoint?) {
            // Delegates to the same helper as the cancellation-release path, so both error
            // responses are handled identically.
            ROACancellationHelper.handleROACancellationReleaseErrorResponse(activity, e)
        }

        @JvmStatic
        private fun `handleROAFulfillmentChangeErrorResponse_aroundBody433$advice`(implementation: OrderModuleImplementation,
                activity: Activity?, e: McDException?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleROAFulfillmentChangeErrorResponse_aroundBody432(implementation, activity, e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun hasRecentOrders_aroundBody236(implementation: OrderModuleImplementation, point: JoinPoint?): Single<*>? {
            // A new connector is built on every call. The Single is returned as is, so the logger
            // records the stream object, not the orders it later emits.
            return OrderDataSourceConnector().recentOrders
        }

        @JvmStatic
        private fun `hasRecentOrders_aroundBody237$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Logging here happens before anyone subscribes, so it says nothing about whether
            // recent orders exist.
            val single: Single<*>? = hasRecentOrders_aroundBody236(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        private fun hasValidQuantity_aroundBody400(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            // The check is strict, so a bag count equal to the maximum already fails. With a
            // maximum of 10, a count of 9 gives true and a count of 10 gives false. A missing cart
            // info or bag count is treated as 0, which passes whenever the maximum is above 0. A
            // maximum of 0 or below makes this false for every cart.
            val maxQuantity = OrderHelper.getMaxBasketQuantity()
            // Reads the shared cart view model singleton, so the result reflects the cart at the
            // moment of the call.
            val quantity = CartViewModel.getInstance().cartInfo?.totalBagCount ?: 0
            return quantity < maxQuantity
        }

        @JvmStatic
        private fun `hasValidQuantity_aroundBody401$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Boxed result, logged only after the quantity comparison finishes.
            val result: Any? = Conversions.booleanObject(hasValidQuantity_aroundBody400(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isAddToMobileOrderSupported_aroundBody448(implementation: OrderModuleImplementation,
                storeId: String?, serviceId: List<String>?, point: JoinPoint?): Boolean {
            // Both deal-interactor calls run before the check, so hideAddToMobileOrderIfNeeded is
            // called even when mobile ordering is unsupported. Only
            // isPickupFulfillmentTypeSatisfied is skipped by short-circuit, and it runs only once
            // the first two conditions pass.
            val mobileOrderingSupported = DataSourceHelper.getDealModuleInteractor().isMobileOrderingSupported()
            val hideAddToMobileOrder = DataSourceHelper.getDealModuleInteractor().hideAddToMobileOrderIfNeeded(storeId)
            return mobileOrderingSupported && !hideAddToMobileOrder
                    && implementation.isPickupFulfillmentTypeSatisfied(serviceId)
        }

        @JvmStatic
        private fun `isAddToMobileOrderSupported_aroundBody449$advice`(implementation: OrderModuleImplementation,
                storeId: String?, serviceId: List<String>?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Boxed result of the three-way check. Logging sees only the final answer, not which
            // condition failed.
            val result: Any? = Conversions.booleanObject(isAddToMobileOrderSupported_aroundBody448(implementation, storeId, serviceId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isAllProductsOutage_aroundBody388(implementation: OrderModuleImplementation, outageProducts: List<Product>?,
                point: JoinPoint?): Boolean {
            // A null or empty list returns false, so "all products out" is never reported for no
            // products. The scan only ever receives a non-empty list.
            if (ListUtils.isEmpty(outageProducts)) {
                return false
            } else {
                return implementation.scanThroughProductsForOutage(outageProducts)
            }
        }

        @JvmStatic
        private fun `isAllProductsOutage_aroundBody389$advice`(implementation: OrderModuleImplementation,
                outageProducts: List<Product>?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Boxed result. An empty or null input is logged as false.
            val result: Any? = Conversions.booleanObject(isAllProductsOutage_aroundBody388(implementation, outageProducts, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isAlreadyShownHalfScreenYourLocationScreen_aroundBody342(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            return OrderHelperExtended.isAlreadyShownHalfScreenYourLocationScreen()
        }

        @JvmStatic
        private fun `isAlreadyShownHalfScreenYourLocationScreen_aroundBody343$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isAlreadyShownHalfScreenYourLocationScreen_aroundBody342(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isBagOrNoBag_aroundBody132(implementation: OrderModuleImplementation, cartProductId: Long,
                appConfiguration: AppConfiguration?, point: JoinPoint?): Boolean? {
            // The result may be null, so callers must tell null apart from false.
            return BagFeeUtils.isBagNoBagProduct(cartProductId, appConfiguration)
        }

        @JvmStatic
        private fun `isBagOrNoBag_aroundBody133$advice`(implementation: OrderModuleImplementation, cartProductId: Long,
                appConfiguration: AppConfiguration?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The helper returns a nullable Boolean, so no boxing step is needed. A null result is
            // logged and returned as null rather than as false.
            val bagOrNoBag: Boolean? = isBagOrNoBag_aroundBody132(implementation, cartProductId, appConfiguration, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, bagOrNoBag)
            }
            return bagOrNoBag
        }

        @JvmStatic
        private fun isBogoDeal_aroundBody136(implementation: OrderModuleImplementation, offers: List<*>?,
                point: JoinPoint?): Boolean {
            // A fresh validator is created per call, so no state carries over between checks.
            return BogoOfferValidatorImpl().isBOGODeal(offers)
        }

        @JvmStatic
        private fun `isBogoDeal_aroundBody137$advice`(implementation: OrderModuleImplementation, offers: List<*>?,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isBogoDeal_aroundBody136(implementation, offers, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isBogoOffer_aroundBody140(implementation: OrderModuleImplementation, modifiers: List<*>?,
                point: JoinPoint?): Boolean {
            // A fresh validator per call, as with the deal check. The list passed in is the
            // modifiers, not the offers.
            return BogoOfferValidatorImpl().isBogoOffer(modifiers)
        }

        @JvmStatic
        private fun `isBogoOffer_aroundBody141$advice`(implementation: OrderModuleImplementation, modifiers: List<*>?,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isBogoOffer_aroundBody140(implementation, modifiers, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isBogoOffers_aroundBody138(implementation: OrderModuleImplementation, offers: List<*>?,
                point: JoinPoint?): Boolean {
            // A fresh validator per call. This delegates to the plural offers check, which is
            // separate from isBOGODeal even though both take the offers list.
            return BogoOfferValidatorImpl().isBogoOffers(offers)
        }

        @JvmStatic
        private fun `isBogoOffers_aroundBody139$advice`(implementation: OrderModuleImplementation, offers: List<*>?,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isBogoOffers_aroundBody138(implementation, offers, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isCartPendingForCheckInAvailable_aroundBody10(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            return OrderHelper.isCartOrderPendingForCheckInAvailable()
        }

        @JvmStatic
        private fun `isCartPendingForCheckInAvailable_aroundBody11$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Boxed result of the pending check-in lookup.
            val result: Any? = Conversions.booleanObject(isCartPendingForCheckInAvailable_aroundBody10(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isCategoryExclusionEnabled_aroundBody404(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            // The answer comes from the delivery interactor looked up on each call, not from a
            // value cached here.
            return DataSourceHelper.getDeliveryModuleInteractor().isCategoryExclusionEnabled()
        }

        @JvmStatic
        private fun `isCategoryExclusionEnabled_aroundBody405$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isCategoryExclusionEnabled_aroundBody404(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isDeliverEnabled_aroundBody260(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            return DataSourceHelper.getDeliveryModuleInteractor().isDeliverEnabled()
        }

        @JvmStatic
        private fun `isDeliverEnabled_aroundBody261$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isDeliverEnabled_aroundBody260(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isDeliveryOrderAvailableAndNotExpired_aroundBody270(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            // As above, expiry is evaluated by the delivery interactor at call time.
            return DataSourceHelper.getDeliveryModuleInteractor().isDeliveryOrderAvailableAndNotExpired()
        }

        @JvmStatic
        private fun `isDeliveryOrderAvailableAndNotExpired_aroundBody271$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isDeliveryOrderAvailableAndNotExpired_aroundBody270(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isDeliveryOrderCheckedOut_aroundBody392(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            // Returns the helper's value directly.
            return OrderHelperExtended.isOrderPickUp()
        }

        @JvmStatic
        private fun `isDeliveryOrderCheckedOut_aroundBody393$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isDeliveryOrderCheckedOut_aroundBody392(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isDuplicateProduct_aroundBody338(implementation: OrderModuleImplementation,
                previousCartProduct: CartProduct?, modifiedCartProduct: CartProduct?, point: JoinPoint?): Boolean {
            // A new connector per call. Argument order matters: the previous product comes first,
            // the modified one second.
            return OrderDataSourceConnector().isDuplicateProduct(previousCartProduct, modifiedCartProduct)
        }

        @JvmStatic
        private fun `isDuplicateProduct_aroundBody339$advice`(implementation: OrderModuleImplementation,
                previousCartProduct: CartProduct?, modifiedCartProduct: CartProduct?, point: JoinPoint?, logging: AspectLogging?,
                joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isDuplicateProduct_aroundBody338(implementation, previousCartProduct, modifiedCartProduct, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isFoundationalCheckIn_aroundBody8(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            // Returns the helper's value directly, with nothing else around it.
            return OrderHelperExtended.isFoundationalCheckIn()
        }

        @JvmStatic
        private fun `isFoundationalCheckIn_aroundBody9$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isFoundationalCheckIn_aroundBody8(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isFulfillmentTypeDelivery_aroundBody240(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            // Looked up from the delivery interactor on every call, so it follows any fulfillment
            // change made between calls.
            return DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery()
        }

        @JvmStatic
        private fun `isFulfillmentTypeDelivery_aroundBody241$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isFulfillmentTypeDelivery_aroundBody240(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isLocationPermissionEnabled_aroundBody226(implementation: OrderModuleImplementation,
                context: Context?, point: JoinPoint?): Boolean {
            // The context may be null and is passed to the location helper unchanged.
            return LocationUtil.hasLocationPermission(context)
        }
    }
}
