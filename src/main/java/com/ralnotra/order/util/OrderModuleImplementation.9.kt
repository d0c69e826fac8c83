package com.ralnotra.order.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.LightProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.activity.DataConsentActivity
import com.ralnotra.order.activity.FoeErrorStateActivity
import com.ralnotra.order.activity.FulFillmentSelectorActivity
import com.ralnotra.order.activity.IntermediateAnimationActivity
import com.ralnotra.order.activity.LearnMoreFTUActivity
import com.ralnotra.order.activity.NotHereYetActivity
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.activity.OrderProductDetailsActivity
import com.ralnotra.order.activity.OrderReceiptActivity
import com.ralnotra.order.activity.OrderSentActivity
import com.ralnotra.order.activity.OrderSentHelpCenterActivity
import com.ralnotra.order.activity.ShareLocationActivity
import com.ralnotra.order.activity.TrackAndTraceActivity
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.readyonarrival.view.activity.OrderCancellationActivity
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions

/**
 * Each public operation of the interactor is backed by a pair in the companion: a body that does
 * the work and an advice that calls it and reports the join point to telemetry.
 */
public open class OrderModuleImplementation : OrderModuleInteractor() {

    // Woven around-advice: each body runs the original call, the advice then reports it to telemetry.
    companion object {

        /**
         * Body for the launch overload that takes a Boolean animation flag.
         */
        @JvmStatic
        private fun launch_aroundBody0(
            implementation: OrderModuleImplementation,
            page: String,
            intent: Intent,
            context: Context,
            requestCode: Int,
            activityAnimation: Boolean,
            point: JoinPoint,
        ) {
            // Page names match exactly and case-sensitively; any name not listed here, including
            // an empty string, is passed on to launchOrder with the same arguments.
            when (page) {
                "DATA_CONSENT" ->
                    {
                        // DATA_CONSENT is the only page in this overload whose target depends on a
                        // runtime flag: with flex delivery enabled it goes to the flex screen
                        // instead of DataConsentActivity.
                        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled()) {
                            implementation.launchFlexActivity(context, intent, activityAnimation, requestCode)
                        } else {
                            implementation.launchActivity(context, intent, activityAnimation, requestCode, DataConsentActivity::class.java)
                        }
                    }
                "NOT_HERE_YET" ->
                    implementation.launchActivity(context, intent, activityAnimation, requestCode, NotHereYetActivity::class.java)
                "ORDER_SENT" ->
                    implementation.launchActivity(context, intent, activityAnimation, requestCode, OrderSentActivity::class.java)
                "ORDER_RECEIPT" ->
                    implementation.launchActivity(context, intent, activityAnimation, requestCode, OrderReceiptActivity::class.java)
                "ORDER_NEED_HELP_CENTER" ->
                    implementation.launchActivity(context, intent, activityAnimation, requestCode, OrderSentHelpCenterActivity::class.java)
                "ORDER_PRODUCT_DETAILS" ->
                    implementation.launchActivity(
                        context,
                        intent,
                        requestCode,
                        OrderProductDetailsActivity::class.java,
                        AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
                    )
                "ROA_ORDER_CONFIRMATION" ->
                    implementation.launchActivity(context, intent, activityAnimation, requestCode, OrderConfirmationActivity::class.java)
                "FOE_ERROR_STATE" ->
                    implementation.launchActivity(context, intent, activityAnimation, requestCode, FoeErrorStateActivity::class.java)
                "SHARE_LOCATION" ->
                    implementation.launchActivity(context, intent, activityAnimation, requestCode, ShareLocationActivity::class.java)
                else -> implementation.launchOrder(page, intent, context, requestCode, activityAnimation)
            }
        }

        /**
         * Advice for the Boolean launch overload; the join point passed in is the one forwarded to
         * the body and the one recorded.
         */
        @JvmStatic
        private fun `launch_aroundBody1$advice`(
            implementation: OrderModuleImplementation,
            page: String,
            intent: Intent,
            context: Context,
            requestCode: Int,
            activityAnimation: Boolean,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // The original call runs first and telemetry is recorded only after it returns; if the
            // launch throws, nothing is recorded and the exception propagates out of the advice.
            launch_aroundBody0(implementation, page, intent, context, requestCode, activityAnimation, joinPoint)
            // The telemetry manager can be absent, in which case the call still runs and recording
            // is skipped.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Both timing arguments are passed as 0, so this record carries no duration; with
                // no return value, null is sent as the result.
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            // The wrapped method returns nothing, so the advice always hands back null.
            return null
        }

        /**
         * Body for the launch overload that takes an AnimationType.
         */
        @JvmStatic
        private fun launch_aroundBody4(
            implementation: OrderModuleImplementation,
            page: String,
            intent: Intent,
            context: Context,
            requestCode: Int,
            activityAnimation: AppCoreConstants.AnimationType,
            point: JoinPoint,
        ) {
            // This overload takes an explicit animation type and covers a different set of pages
            // than the Boolean one: ORDER_SENT, FOE_ERROR_STATE, SHARE_LOCATION and
            // ROA_ORDER_CONFIRMATION are not listed, so they reach launchOrder here.
            when (page) {
                "DATA_CONSENT" ->
                    implementation.launchActivity(context, intent, requestCode, DataConsentActivity::class.java, activityAnimation)
                "NOT_HERE_YET" ->
                    implementation.launchActivity(context, intent, requestCode, NotHereYetActivity::class.java, activityAnimation)
                "ORDER_RECEIPT" ->
                    implementation.launchActivity(context, intent, requestCode, OrderReceiptActivity::class.java, activityAnimation)
                "LEARN_MORE" ->
                    implementation.launchActivity(context, intent, requestCode, LearnMoreFTUActivity::class.java, activityAnimation)
                "FULFILLMENT_SELECTOR" ->
                    implementation.launchActivity(context, intent, requestCode, FulFillmentSelectorActivity::class.java, activityAnimation)
                "ROA_ORDER_CANCELLATION" ->
                    implementation.launchActivity(context, intent, requestCode, OrderCancellationActivity::class.java, activityAnimation)
                "ORDER_PRODUCT_DETAILS" ->
                    implementation.launchActivity(context, intent, requestCode, OrderProductDetailsActivity::class.java, activityAnimation)
                "INTERMEDIATE_ANIMATION" ->
                    implementation.launchActivity(context, intent, requestCode, IntermediateAnimationActivity::class.java, activityAnimation)
                "TRACK_AND_TRACE" ->
                    implementation.launchActivity(context, intent, requestCode, TrackAndTraceActivity::class.java, activityAnimation)
                "ORDER_NEED_HELP_CENTER" ->
                    implementation.launchActivity(context, intent, requestCode, OrderSentHelpCenterActivity::class.java, activityAnimation)
                else -> implementation.launchOrder(page, intent, context, requestCode, activityAnimation)
            }
        }

        /**
         * Advice for the AnimationType launch overload, with the same run-then-record order as the
         * Boolean one.
         */
        @JvmStatic
        private fun `launch_aroundBody5$advice`(
            implementation: OrderModuleImplementation,
            page: String,
            intent: Intent,
            context: Context,
            requestCode: Int,
            activityAnimation: AppCoreConstants.AnimationType,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // The body runs before recording, so a failing launch leaves no telemetry entry.
            launch_aroundBody4(implementation, page, intent, context, requestCode, activityAnimation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun lightFilterProducts_aroundBody310(
            implementation: OrderModuleImplementation,
            productList: List<LightProduct>?,
            point: JoinPoint,
        ): List<LightProduct>? {
            // Null input is forwarded as is, so null handling is up to OrderHelper.
            return OrderHelper.lightFilterProducts(productList)
        }

        @JvmStatic
        private fun `lightFilterProducts_aroundBody311$advice`(
            implementation: OrderModuleImplementation,
            productList: List<LightProduct>?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // The filtered list, possibly null, is recorded and then returned to the caller
            // unchanged.
            val returnValue = lightFilterProducts_aroundBody310(implementation, productList, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, returnValue)
            }
            return returnValue
        }

        @JvmStatic
        private fun openOrderExists_aroundBody160(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
        ): Boolean {
            // Only a cart status of exactly 3 counts as an open order; every other value,
            // including negative or unknown codes, yields false.
            return implementation.getCartStatus() == 3
        }

        @JvmStatic
        private fun `openOrderExists_aroundBody161$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // The advice returns Any?, so the Boolean result is boxed here before being recorded
            // and passed back to the caller.
            val returnValue: Any? = Conversions.booleanObject(openOrderExists_aroundBody160(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, returnValue)
            }
            return returnValue
        }

        @JvmStatic
        private fun performOrderStatusSuccessAction_aroundBody178(
            implementation: OrderModuleImplementation,
            orderStatus: OrderStatus?,
            point: JoinPoint,
        ) {
            // A null status is passed through unchanged to the helper.
            OrderHelperExtended.orderStatusSuccessAction(orderStatus)
        }

        @JvmStatic
        private fun `performOrderStatusSuccessAction_aroundBody179$advice`(
            implementation: OrderModuleImplementation,
            orderStatus: OrderStatus?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            performOrderStatusSuccessAction_aroundBody178(implementation, orderStatus, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun performTelemetryForStorClosePopup_aroundBody348(
            implementation: OrderModuleImplementation,
            restaurant: Restaurant?,
            location: String?,
            point: JoinPoint,
        ) {
            // Restaurant and location may both be null and are forwarded without checks.
            OrderHelperExtended.performTelemetryForStorClosePopup(restaurant, location)
        }

        @JvmStatic
        private fun `performTelemetryForStorClosePopup_aroundBody349$advice`(
            implementation: OrderModuleImplementation,
            restaurant: Restaurant?,
            location: String?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            performTelemetryForStorClosePopup_aroundBody348(implementation, restaurant, location, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun persistDeliveryStatusInfo_aroundBody264(
            implementation: OrderModuleImplementation,
            pendingStatusInfo: DeliveryStatusInfo?,
            point: JoinPoint,
        ) {
            // Persisting is delegated to the delivery module interactor; a null info object is
            // forwarded as is.
            DataSourceHelper.getDeliveryModuleInteractor().persistDeliveryStatusInfo(pendingStatusInfo)
        }

        @JvmStatic
        private fun `persistDeliveryStatusInfo_aroundBody265$advice`(
            implementation: OrderModuleImplementation,
            pendingStatusInfo: DeliveryStatusInfo?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            persistDeliveryStatusInfo_aroundBody264(implementation, pendingStatusInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The feature-switch argument is an Int rather than a Boolean and is forwarded unchanged
         * to the connector.
         */
        @JvmStatic
        private fun placeOrder_aroundBody198(
            implementation: OrderModuleImplementation,
            orderRequestInfo: OrderRequestInfo?,
            isRisksPerDeliveryFeatureSwitchEnabled: Int,
            orderRequestID: String?,
            point: JoinPoint,
        ): Single<*>? {
            // A new connector is created on every call, so no state is carried between orders
            // through it.
            return OrderDataSourceConnector().placeOrder(orderRequestInfo, isRisksPerDeliveryFeatureSwitchEnabled, orderRequestID)
        }

        @JvmStatic
        private fun `placeOrder_aroundBody199$advice`(
            implementation: OrderModuleImplementation,
            orderRequestInfo: OrderRequestInfo?,
            isRisksPerDeliveryFeatureSwitchEnabled: Int,
            orderRequestID: String?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // Only the Single is built here; telemetry below records the Single itself, not the
            // outcome of placing the order, and it is recorded before any subscriber sees a
            // result.
            val single = placeOrder_aroundBody198(
                implementation,
                orderRequestInfo,
                isRisksPerDeliveryFeatureSwitchEnabled,
                orderRequestID,
                joinPoint
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        private fun pollForAttendedOrderStatus_aroundBody118(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
        ): Single<*>? {
            return OrderHelperExtended.pollForAttendedOrderStatus()
        }

        @JvmStatic
        private fun `pollForAttendedOrderStatus_aroundBody119$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // The returned Single is recorded and returned as is; the polling itself runs only
            // when the caller subscribes.
            val single = pollForAttendedOrderStatus_aroundBody118(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        private fun reOrder_aroundBody206(
            implementation: OrderModuleImplementation,
            recentOrder: RecentOrder?,
            mcdListener: McDListener?,
            point: JoinPoint,
        ): Single<*>? {
            return OrderDataSourceConnector().reOrder(recentOrder, mcdListener)
        }

        @JvmStatic
        private fun `reOrder_aroundBody207$advice`(
            implementation: OrderModuleImplementation,
            recentOrder: RecentOrder?,
            mcdListener: McDListener?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // As with placeOrder, the recorded value is the Single, and the listener is handed to
            // the connector rather than being notified here.
            val single = reOrder_aroundBody206(implementation, recentOrder, mcdListener, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        private fun removeBagOrNoBagFromCustomerOrderProduct_aroundBody64(
            implementation: OrderModuleImplementation,
            orderProductList: List<CartProduct>?,
            appConfiguration: AppConfiguration?,
            point: JoinPoint,
        ) {
            // The product list and configuration are forwarded without null checks; any change
            // happens inside BagFeeUtils.
            BagFeeUtils.removeBagOrNoBagFromCustomerOrderProduct(orderProductList, appConfiguration)
        }

        @JvmStatic
        private fun `removeBagOrNoBagFromCustomerOrderProduct_aroundBody65$advice`(
            implementation: OrderModuleImplementation,
            orderProductList: List<CartProduct>?,
            appConfiguration: AppConfiguration?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            removeBagOrNoBagFromCustomerOrderProduct_aroundBody64(implementation, orderProductList, appConfiguration, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun removeProductFromLocalFavorite_aroundBody328(
            implementation: OrderModuleImplementation,
            customCartProductLookUpID: String?,
            cartProduct: CartProduct?,
            point: JoinPoint,
        ) {
            // Only the local favorites map is updated here; both the lookup ID and the product may
            // be null.
            FavoriteProductsHelper.getInstance().removeFavoriteFromLocalMap(customCartProductLookUpID, cartProduct)
        }

        @JvmStatic
        private fun `removeProductFromLocalFavorite_aroundBody329$advice`(
            implementation: OrderModuleImplementation,
            customCartProductLookUpID: String?,
            cartProduct: CartProduct?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            removeProductFromLocalFavorite_aroundBody328(implementation, customCartProductLookUpID, cartProduct, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun removeRoaBag_aroundBody462(
            implementation: OrderModuleImplementation,
            cart: Cart?,
            point: JoinPoint,
        ): Single<*>? {
            return OrderHelper.removeBagProductIfAny(cart)
        }

        @JvmStatic
        private fun `removeRoaBag_aroundBody463$advice`(
            implementation: OrderModuleImplementation,
            cart: Cart?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // The Single from the bag removal is returned unchanged; any work it describes depends
            // on the caller subscribing.
            val single = removeRoaBag_aroundBody462(implementation, cart, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        private fun resetCartInfo_aroundBody126(implementation: OrderModuleImplementation, point: JoinPoint) {
            // Clearing is done by setting null, so readers of the cart info must handle a missing
            // value afterwards.
            CartViewModel.getInstance().setCartInfo(null)
        }

        @JvmStatic
        private fun `resetCartInfo_aroundBody127$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            resetCartInfo_aroundBody126(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun resetFrozenBeefHelper_aroundBody124(implementation: OrderModuleImplementation, point: JoinPoint) {
            // Delegates to the shared FrozenBeefHelper instance, so the reset affects every user
            // of that instance.
            FrozenBeefHelper.getInstance().resetFrozenBeefHelper()
        }

        @JvmStatic
        private fun `resetFrozenBeefHelper_aroundBody125$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            resetFrozenBeefHelper_aroundBody124(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun resetFulfillmentSettings_aroundBody222(implementation: OrderModuleImplementation, point: JoinPoint) {
            // Fulfillment settings live in the delivery module, so this reset applies there rather
            // than to this class.
            DataSourceHelper.getDeliveryModuleInteractor().resetFulfillmentSettings()
        }

        @JvmStatic
        private fun `resetFulfillmentSettings_aroundBody223$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            resetFulfillmentSettings_aroundBody222(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun resetOrderInfo_aroundBody128(implementation: OrderModuleImplementation, point: JoinPoint) {
            // Clears only the order info; the cart info is reset separately by resetCartInfo.
            CartViewModel.getInstance().setOrderInfo(null)
        }

        @JvmStatic
        private fun `resetOrderInfo_aroundBody129$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            resetOrderInfo_aroundBody128(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun resetPriceType_aroundBody408(implementation: OrderModuleImplementation, point: JoinPoint) {
            // The price type is reset through the delivery module interactor.
            DataSourceHelper.getDeliveryModuleInteractor().resetPriceType()
        }

        @JvmStatic
        private fun `resetPriceType_aroundBody409$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            resetPriceType_aroundBody408(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun resetSelectedDayPart_aroundBody276(implementation: OrderModuleImplementation, point: JoinPoint) {
            // The selected day part is held statically by RestaurantDataSourceImpl, so the reset
            // is global.
            RestaurantDataSourceImpl.resetSelectedDayPart()
        }

        @JvmStatic
        private fun `resetSelectedDayPart_aroundBody277$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            resetSelectedDayPart_aroundBody276(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun resetVariables_aroundBody80(implementation: OrderModuleImplementation, point: JoinPoint) {
            // Clears the shared variables kept by OrderHelper.
            OrderHelper.resetVariables()
        }

        @JvmStatic
        private fun `resetVariables_aroundBody81$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            resetVariables_aroundBody80(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun restrictUIIfRequired_aroundBody28(
            implementation: OrderModuleImplementation,
            activity: Activity?,
            point: JoinPoint,
        ) {
            // Only an OrderActivity is restricted; null or any other activity type is silently
            // ignored.
            if (activity is OrderActivity) {
                activity.restrictUIIfRequired()
            }
        }

        @JvmStatic
        private fun `restrictUIIfRequired_aroundBody29$advice`(
            implementation: OrderModuleImplementation,
            activity: Activity?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            restrictUIIfRequired_aroundBody28(implementation, activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Unlike the other bodies here, this one reports its result only through the observer and
         * never returns a value.
         */
        @JvmStatic
        private fun retainBasketForROAReleaseError_aroundBody368(
            implementation: OrderModuleImplementation,
            observer: McDObserver<Any>,
            point: JoinPoint,
        ) {
            // Work runs on the scheduler from Schedulers.b() while observer callbacks are
            // delivered on the Android main thread, so the observer may touch views; this method
            // returns before the basket is retained.
            RestaurantMenuDataSourceImpl().retainBasket().subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }
}
