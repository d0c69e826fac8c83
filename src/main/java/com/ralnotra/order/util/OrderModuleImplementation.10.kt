package com.ralnotra.order.util

import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.viewmodel.FulFillmentSelectionViewModel
import com.ralnotra.orderaop.AspectLogging
import io.reactivex.Single
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

open class OrderModuleImplementation : OrderModuleInteractor() {

    /**
     * Scans through the list of products and checks if every product is under outage
     */
    private fun scanThroughProductsForOutage(products: List<Product>): Boolean {
        // The join point records this instance as both caller and target, with the product list as
        // its only argument, so telemetry sees the list that was scanned.
        val point: JoinPoint = Factory.makeJP(joinPointStaticPart195, this, this, products)
        // The advice returns a boxed Boolean as Any?, so it is unboxed here. The cast is needed
        // because the advice takes its proceeding form.
        return Conversions.booleanValue(scanThroughProductsForOutage_aroundBody391Advice(this, products, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // Each advice runs its body and reports the join point and its result to telemetry
    companion object {
        private var joinPointStaticPart195: JoinPoint.StaticPart? = null

        private fun retainBasketForROAReleaseError_aroundBody369Advice(`object`: OrderModuleImplementation?, observer: McDObserver<*>?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The observer is passed through unchanged. This advice reports no result, because the
            // body returns nothing.
            retainBasketForROAReleaseError_aroundBody368(`object`, observer, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            // When no telemetry manager is available, tracking is skipped without error and the
            // body's effect still stands.
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * An empty list returns true, since no product fails the check. The loop stops at the
         * first product not in outage, so later products are not checked once the answer is false.
         */
        private fun scanThroughProductsForOutage_aroundBody390(`object`: OrderModuleImplementation, products: List<Product>, point: JoinPoint?): Boolean {
            for (product in products) {
                if (!`object`.isProductCodeInOutage(product)) {
                    return false
                }
            }
            return true
        }

        /**
         * The scan finishes before tracking starts. If isProductCodeInOutage throws, nothing is
         * reported and the exception reaches the caller.
         */
        private fun scanThroughProductsForOutage_aroundBody391Advice(`object`: OrderModuleImplementation, products: List<Product>, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The Boolean is boxed so one trackJoinPoint signature can take every result type.
            val result: Any = Conversions.booleanObject(scanThroughProductsForOutage_aroundBody390(`object`, products, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            // Both numeric arguments are always 0L in these advices. Only the join point and the
            // result differ from one method to the next.
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun setActionOnPickup_aroundBody412(`object`: OrderModuleImplementation?, isActionOnPickup: Boolean, point: JoinPoint?) {
            OrderHelper.setIsActionOnPickup(isActionOnPickup)
        }

        private fun setActionOnPickup_aroundBody413Advice(`object`: OrderModuleImplementation?, isActionOnPickup: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setActionOnPickup_aroundBody412(`object`, isActionOnPickup, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setAnimationOnOrderImage_aroundBody134(`object`: OrderModuleImplementation?, mOrderImageView: ImageView?, duration: ImageView?, animationList: IntArray?, repeatCount: Int, point: JoinPoint?) {
            OrderHelper.setAnimationOnOrderImage(mOrderImageView, duration, animationList, repeatCount)
        }

        private fun setAnimationOnOrderImage_aroundBody135Advice(`object`: OrderModuleImplementation?, mOrderImageView: ImageView?, duration: ImageView?, animationList: IntArray?, repeatCount: Int, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setAnimationOnOrderImage_aroundBody134(`object`, mOrderImageView, duration, animationList, repeatCount, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setCurrentRestaurant_aroundBody74(`object`: OrderModuleImplementation?, arg: Restaurant?, point: JoinPoint?) {
            // The restaurant is handed to OrderHelper.setCurrentOrder, not to a
            // restaurant-specific setter. Callers of setCurrentRestaurant change the current order
            // state.
            OrderHelper.setCurrentOrder(arg)
        }

        private fun setCurrentRestaurant_aroundBody75Advice(`object`: OrderModuleImplementation?, arg: Restaurant?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setCurrentRestaurant_aroundBody74(`object`, arg, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setFavNameIfInFavorites_aroundBody99Advice(`object`: OrderModuleImplementation?, restaurant: Restaurant?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The result may be null. It is tracked and returned as is, with no fallback name.
            val result: String? = setFavNameIfInFavorites_aroundBody98(`object`, restaurant, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun setFromRecentsAndFaves_aroundBody344(`object`: OrderModuleImplementation?, isFromRecentsAndFaves: Boolean, point: JoinPoint?) {
            OrderHelper.setFromRecentsAndFaves(isFromRecentsAndFaves)
        }

        private fun setFromRecentsAndFaves_aroundBody345Advice(`object`: OrderModuleImplementation?, isFromRecentsAndFaves: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The flag is written to OrderHelper before tracking. A failed write is never reported
            // as a tracked call.
            setFromRecentsAndFaves_aroundBody344(`object`, isFromRecentsAndFaves, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setIntentForPickUpSetting_aroundBody114(`object`: OrderModuleImplementation?, intent: Intent?, setAsPickUpOrder: Boolean, point: JoinPoint?): Intent? {
            // setAsPickUpOrder is only logged. It does not reach OrderHelperExtended, so the
            // returned intent is the same whether it is true or false.
            McDLog.debug(setAsPickUpOrder)
            // The returned intent comes from OrderHelperExtended. Callers should use it rather
            // than assume the argument was changed in place.
            return OrderHelperExtended.setIntentForPickUpSetting(intent)
        }

        private fun setIntentForPickUpSetting_aroundBody115Advice(`object`: OrderModuleImplementation?, intent: Intent?, setAsPickUpOrder: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = setIntentForPickUpSetting_aroundBody114(`object`, intent, setAsPickUpOrder, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun setIsPendingOrderModified_aroundBody112(`object`: OrderModuleImplementation?, value: Boolean, point: JoinPoint?) {
            OrderHelperExtended.setIsPendingOrderModified(value)
        }

        private fun setIsPendingOrderModified_aroundBody113Advice(`object`: OrderModuleImplementation?, value: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setIsPendingOrderModified_aroundBody112(`object`, value, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setOrderSentCardUp_aroundBody196(`object`: OrderModuleImplementation?, value: Boolean, point: JoinPoint?) {
            // "CARD_UP" is the cache key, and anything reading this flag must use the same
            // literal. The value persists in the local cache beyond this call.
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("CARD_UP", value)
        }

        private fun setOrderSentCardUp_aroundBody197Advice(`object`: OrderModuleImplementation?, value: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setOrderSentCardUp_aroundBody196(`object`, value, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setPODErrorExists_aroundBody32(`object`: OrderModuleImplementation?, isPODErrorExits: Boolean, point: JoinPoint?) {
            OrderHelper.setPODErrorExists(isPODErrorExits)
        }

        private fun setPODErrorExists_aroundBody33Advice(`object`: OrderModuleImplementation?, isPODErrorExits: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setPODErrorExists_aroundBody32(`object`, isPODErrorExits, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setPendingOrderForCheckinAvailable_aroundBody396(`object`: OrderModuleImplementation?, isAvailable: Boolean, point: JoinPoint?) {
            OrderHelperExtended.setPendingOrderForCheckinAvailable(isAvailable)
        }

        private fun setPendingOrderForCheckinAvailable_aroundBody397Advice(`object`: OrderModuleImplementation?, isAvailable: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setPendingOrderForCheckinAvailable_aroundBody396(`object`, isAvailable, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * The list is passed as is, and its elements may be null.
         */
        private fun setPodErrorList_aroundBody24(`object`: OrderModuleImplementation?, podErrorList: ArrayList<String?>?, point: JoinPoint?) {
            OrderHelper.setPodErrorList(podErrorList)
        }

        private fun setPodErrorList_aroundBody25Advice(`object`: OrderModuleImplementation?, podErrorList: ArrayList<String?>?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setPodErrorList_aroundBody24(`object`, podErrorList, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setRestaurantDayPart_aroundBody246(`object`: OrderModuleImplementation?, restaurant: Restaurant?, point: JoinPoint?) {
            StoreHelper.setRestaurantDayPart(restaurant)
        }

        private fun setRestaurantDayPart_aroundBody247Advice(`object`: OrderModuleImplementation?, restaurant: Restaurant?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setRestaurantDayPart_aroundBody246(`object`, restaurant, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * No argument is taken. OrderHelper decides which order is saved.
         */
        private fun setSavedOrder_aroundBody68(`object`: OrderModuleImplementation?, point: JoinPoint?) {
            OrderHelper.setSavedOrder()
        }

        private fun setSavedOrder_aroundBody69Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setSavedOrder_aroundBody68(`object`, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setTotalizeExceptionMessage_aroundBody92(`object`: OrderModuleImplementation?, totalizeExceptionMessage: String?, point: JoinPoint?) {
            OrderHelper.setTotalizeExceptionMessage(totalizeExceptionMessage)
        }

        private fun setTotalizeExceptionMessage_aroundBody93Advice(`object`: OrderModuleImplementation?, totalizeExceptionMessage: String?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setTotalizeExceptionMessage_aroundBody92(`object`, totalizeExceptionMessage, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun shouldFilterDaypartProducts_aroundBody320(`object`: OrderModuleImplementation?, point: JoinPoint?): Boolean {
            return OrderHelper.shouldFilterDaypartProducts()
        }

        private fun shouldFilterDaypartProducts_aroundBody321Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // Boolean results are boxed before tracking, so this advice never returns null even
            // though the body is a plain Boolean.
            val result: Any = Conversions.booleanObject(shouldFilterDaypartProducts_aroundBody320(`object`, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun shouldShowErrorOnRecentAndFavorite_aroundBody254(`object`: OrderModuleImplementation?, point: JoinPoint?): Boolean {
            return OrderHelper.shouldShowErrorOnRecentAndFavorite()
        }

        private fun shouldShowErrorOnRecentAndFavorite_aroundBody255Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val result: Any = Conversions.booleanObject(shouldShowErrorOnRecentAndFavorite_aroundBody254(`object`, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun shouldShowNutritionInfo_aroundBody18(`object`: OrderModuleImplementation?, point: JoinPoint?): Boolean {
            return CalorieHelper.shouldShowNutritionInfo()
        }

        private fun shouldShowNutritionInfo_aroundBody19Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val result: Any = Conversions.booleanObject(shouldShowNutritionInfo_aroundBody18(`object`, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun shouldShowNutritionTable_aroundBody20(`object`: OrderModuleImplementation?, point: JoinPoint?): Boolean {
            return CalorieHelper.shouldShowNutritionTable()
        }

        private fun shouldShowNutritionTable_aroundBody21Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val result: Any = Conversions.booleanObject(shouldShowNutritionTable_aroundBody20(`object`, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun showFavouriteD2BOrdering_aroundBody300(`object`: OrderModuleImplementation?, point: JoinPoint?): Boolean {
            return OrderHelperExtended.showFavouriteD2BOrdering()
        }

        private fun showFavouriteD2BOrdering_aroundBody301Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val result: Any = Conversions.booleanObject(showFavouriteD2BOrdering_aroundBody300(`object`, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * The geofence flag is stored as the store-change-from-order-summary flag. No notification
         * or basket update happens in this body.
         */
        private fun showNotificationOnBasket_aroundBody426(`object`: OrderModuleImplementation?, geofence: Boolean, point: JoinPoint?) {
            OrderHelperExtended.setIsStoreChangeFromOrderSummary(geofence)
        }

        private fun showNotificationOnBasket_aroundBody427Advice(`object`: OrderModuleImplementation?, geofence: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showNotificationOnBasket_aroundBody426(`object`, geofence, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun stopPollingForAttendedOrderStatus_aroundBody116(`object`: OrderModuleImplementation?, point: JoinPoint?) {
            OrderHelperExtended.stopPollingForAttendedOrderStatus()
        }

        private fun stopPollingForAttendedOrderStatus_aroundBody117Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            stopPollingForAttendedOrderStatus_aroundBody116(`object`, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun switchToDeliveryBasket_aroundBody402(`object`: OrderModuleImplementation?, point: JoinPoint?): Single<*>? {
            // A new OrderDataSourceConnector is created on each call, so no connector state
            // carries over between calls.
            return OrderDataSourceConnector().switchToDeliveryBasket()
        }

        private fun switchToDeliveryBasket_aroundBody403Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = switchToDeliveryBasket_aroundBody402(`object`, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            // The tracked result is the Single itself, not the value it later emits. A failure
            // inside the Single does not show up in this telemetry call.
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun switchToMultipleChoices_aroundBody44(`object`: OrderModuleImplementation?, successResponse: CartProduct, point: JoinPoint?) {
            // Choices are replaced only when the list is non-empty. Null or empty choices leave
            // the product untouched.
            if (AppCoreUtils.isNotEmpty(successResponse.getChoices())) {
                // This mutates the CartProduct passed in, so the caller sees the updated choices
                // without a return value.
                successResponse.setChoices(OrderHelperExtended.getUpdatedChoices(successResponse.getChoices()))
            }
        }

        private fun switchToMultipleChoices_aroundBody45Advice(`object`: OrderModuleImplementation?, successResponse: CartProduct, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            switchToMultipleChoices_aroundBody44(`object`, successResponse, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun switchToPickUpFulfillment_aroundBody454(`object`: OrderModuleImplementation?, currentActivity: FragmentActivity, point: JoinPoint?) {
            // ViewModelProviders.of(activity) scopes the view model to the activity. It reuses the
            // instance already held there, or creates one, so fragments of the same activity see
            // the switch.
            ViewModelProviders.of(currentActivity).get(FulFillmentSelectionViewModel::class.java).switchToPickUp()
        }

        private fun switchToPickUpFulfillment_aroundBody455Advice(`object`: OrderModuleImplementation?, currentActivity: FragmentActivity, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The switch runs on the caller's thread. It must be called with a live activity,
            // because the view model lookup needs the activity's store.
            switchToPickUpFulfillment_aroundBody454(`object`, currentActivity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun updateCurrentOrderRestaurantId_aroundBody182(`object`: OrderModuleImplementation?, newCurrentOrderId: Long, restaurantId: String?, point: JoinPoint?): Single<*>? {
            // As with switchToDeliveryBasket, the Single is returned to the caller and is not
            // subscribed here.
            return OrderDataSourceConnector().updateCurrentOrderRestaurantId(newCurrentOrderId, restaurantId)
        }

        private fun updateCurrentOrderRestaurantId_aroundBody183Advice(`object`: OrderModuleImplementation?, newCurrentOrderId: Long, restaurantId: String?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The order id and restaurant id are passed through unchecked, so a null restaurantId
            // reaches the data source unchanged.
            val result = updateCurrentOrderRestaurantId_aroundBody182(`object`, newCurrentOrderId, restaurantId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun updateFavouriteProductList_aroundBody322(`object`: OrderModuleImplementation?, point: JoinPoint?) {
            // processFavouriteProductList runs on the shared FavoriteProductsHelper instance, so
            // its effect is visible to every holder of that instance.
            FavoriteProductsHelper.getInstance().processFavouriteProductList()
        }
    }
}
