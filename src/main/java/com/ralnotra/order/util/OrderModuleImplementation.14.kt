package com.ralnotra.order.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.annotation.NonNull
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo
import com.ralnotra.orderaop.AspectLogging
import io.reactivex.Single
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

// Each interactor call builds its join point and runs through the logging aspect's around advice.
open class OrderModuleImplementation : OrderModuleInteractor() {

    override fun resetVariables() {
        // The static part comes first, then this as both the executing object and the target. No
        // arguments follow, so the join point's argument list is empty.
        val point = Factory.makeJP(ajc_tjp_40, this, this);
        // The cast to ProceedingJoinPoint is what lets the around advice call proceed and reach
        // the real body. The join point built by Factory implements that interface, so the cast
        // holds.
        resetVariables_aroundBody81_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun restrictUIIfRequired(activity: Activity?) {
        // With one argument, makeJP uses its single-argument overload. The aspect sees the
        // activity as the first argument even when it is null.
        val point = Factory.makeJP(ajc_tjp_14, this, this, activity);
        restrictUIIfRequired_aroundBody29_advice(this, activity, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setPODErrorExists(podErrorExists: Boolean) {
        // Join point arguments are Objects, so the flag is boxed before it goes into the join
        // point. The advice still receives the primitive value as its own parameter.
        val point = Factory.makeJP(ajc_tjp_16, this, this, Conversions.booleanObject(podErrorExists));
        setPODErrorExists_aroundBody33_advice(this, podErrorExists, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun shouldShowNutritionInfo(): Boolean {
        val point = Factory.makeJP(ajc_tjp_9, this, this);
        // The advice returns Object. Conversions.booleanValue turns a null result into false
        // instead of throwing, so a missing value reads as "don't show".
        return Conversions.booleanValue(shouldShowNutritionInfo_aroundBody19_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint));
    }

    override fun shouldShowNutritionTable(): Boolean {
        val point = Factory.makeJP(ajc_tjp_10, this, this);
        // A null result from the advice also becomes false here.
        return Conversions.booleanValue(shouldShowNutritionTable_aroundBody21_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint));
    }

    override fun setPodErrorList(podErrorList: ArrayList<String>?) {
        val point = Factory.makeJP(ajc_tjp_12, this, this, podErrorList);
        setPodErrorList_aroundBody25_advice(this, podErrorList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun switchToMultipleChoices(cartProduct: CartProduct) {
        val point = Factory.makeJP(ajc_tjp_22, this, this, cartProduct);
        switchToMultipleChoices_aroundBody45_advice(this, cartProduct, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun getDisplayCalories(priceCalorieViewModel: PriceCalorieViewModel?): Double {
        val point = Factory.makeJP(ajc_tjp_25, this, this, priceCalorieViewModel);
        // As with the boolean getters, a null result from the advice is converted to 0.0 rather
        // than failing.
        return Conversions.doubleValue(getDisplayCalories_aroundBody51_advice(this, priceCalorieViewModel, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint));
    }

    override fun removeBagOrNoBagFromCustomerOrderProduct(cartProducts: List<CartProduct>?, configuration: AppConfiguration?) {
        // Two arguments still fit makeJP's fixed overloads. Their order has to match the parameter
        // order, because the aspect reads them by position.
        val point = Factory.makeJP(ajc_tjp_32, this, this, cartProducts, configuration);
        removeBagOrNoBagFromCustomerOrderProduct_aroundBody65_advice(this, cartProducts, configuration, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setSavedOrder() {
        val point = Factory.makeJP(ajc_tjp_34, this, this);
        setSavedOrder_aroundBody69_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setCurrentRestaurant(currentRestaurant: Restaurant?) {
        val point = Factory.makeJP(ajc_tjp_37, this, this, currentRestaurant);
        setCurrentRestaurant_aroundBody75_advice(this, currentRestaurant, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setFavNameIfInFavorites(restaurant: Restaurant?): String? {
        val point = Factory.makeJP(ajc_tjp_49, this, this, restaurant);
        // The cast allows null, so a null from the advice passes straight through to the caller.
        return setFavNameIfInFavorites_aroundBody99_advice(this, restaurant, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?;
    }

    override fun setTotalizeExceptionMessage(totalizeErrorMessage: String?) {
        val point = Factory.makeJP(ajc_tjp_46, this, this, totalizeErrorMessage);
        setTotalizeExceptionMessage_aroundBody93_advice(this, totalizeErrorMessage, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setIsPendingOrderModified(isPendingOrderForModify: Boolean) {
        val point = Factory.makeJP(ajc_tjp_56, this, this, Conversions.booleanObject(isPendingOrderForModify));
        setIsPendingOrderModified_aroundBody113_advice(this, isPendingOrderForModify, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setIntentForPickUpSetting(intent: Intent?, isPickUp: Boolean): Intent? {
        val point = Factory.makeJP(ajc_tjp_57, this, this, intent, Conversions.booleanObject(isPickUp));
        // The intent and the boxed flag are recorded in parameter order. A null intent passes
        // through, and the result may also be null.
        return setIntentForPickUpSetting_aroundBody115_advice(this, intent, isPickUp, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Intent?;
    }

    override fun stopPollingForAttendedOrderStatus() {
        val point = Factory.makeJP(ajc_tjp_58, this, this);
        stopPollingForAttendedOrderStatus_aroundBody117_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    /**
     * The return type allows null, and a null from the advice is returned unchanged. Callers must
     * check before subscribing.
     */
    override fun pollForAttendedOrderStatus(): Single<OrderStatus>? {
        val point = Factory.makeJP(ajc_tjp_59, this, this);
        return pollForAttendedOrderStatus_aroundBody119_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<OrderStatus>?;
    }

    override fun shouldShowErrorOnRecentAndFavorite(): Boolean {
        val point = Factory.makeJP(ajc_tjp_127, this, this);
        return Conversions.booleanValue(shouldShowErrorOnRecentAndFavorite_aroundBody255_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint));
    }

    override fun resetFrozenBeefHelper() {
        val point = Factory.makeJP(ajc_tjp_62, this, this);
        resetFrozenBeefHelper_aroundBody125_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun resetCartInfo() {
        val point = Factory.makeJP(ajc_tjp_63, this, this);
        resetCartInfo_aroundBody127_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun resetOrderInfo() {
        val point = Factory.makeJP(ajc_tjp_64, this, this);
        resetOrderInfo_aroundBody129_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setAnimationOnOrderImage(currentImage: ImageView?, orderImage: ImageView?, labelIconArray: IntArray?, duration: Int) {
        // Beyond two arguments, makeJP takes an Object array. The IntArray goes in as one element
        // rather than being spread out, and duration is boxed as an Int.
        val point = Factory.makeJP(ajc_tjp_67, this, this, arrayOf<Any?>(currentImage, orderImage, labelIconArray, Conversions.intObject(duration)));
        setAnimationOnOrderImage_aroundBody135_advice(this, currentImage, orderImage, labelIconArray, duration, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    @NonNull
    override fun updateRestaurantCatalog(id: Long): Single<Boolean> {
        // The id is boxed as a Long, so the join point records a Long rather than an Int.
        val point = Factory.makeJP(ajc_tjp_72, this, this, Conversions.longObject(id));
        // This cast is unchecked because the generic type is erased. A Single of another element
        // type passes here and fails only when a subscriber reads it.
        return updateRestaurantCatalog_aroundBody145_advice(this, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>;
    }

    private fun launchOrder(title: String?, intent: Intent?, context: Context?, resultCode: Int, dataBundle: Boolean) {
        // launchOrder is private but has its own join point and static part, separate from launch.
        // Its internal calls are therefore logged under its own signature, not folded into launch.
        val point = Factory.makeJP(ajc_tjp_1, this, this, arrayOf<Any?>(title, intent, context, Conversions.intObject(resultCode), Conversions.booleanObject(dataBundle)));
        launchOrder_aroundBody3_advice(this, title, intent, context, resultCode, dataBundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun launch(title: String?, intent: Intent?, context: Context?, resultCode: Int, dataBundle: Boolean) {
        val point = Factory.makeJP(ajc_tjp_0, this, this, arrayOf<Any?>(title, intent, context, Conversions.intObject(resultCode), Conversions.booleanObject(dataBundle)));
        // This takes the same five arguments as launchOrder, in the same order. Because there are
        // more than two, it needs the array form.
        launch_aroundBody1_advice(this, title, intent, context, resultCode, dataBundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun shouldFilterDaypartProducts(): Boolean {
        val point = Factory.makeJP(ajc_tjp_160, this, this);
        return Conversions.booleanValue(shouldFilterDaypartProducts_aroundBody321_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint));
    }

    override fun removeProductFromLocalFavorite(favoriteId: String?, product: CartProduct?) {
        val point = Factory.makeJP(ajc_tjp_164, this, this, favoriteId, product);
        removeProductFromLocalFavorite_aroundBody329_advice(this, favoriteId, product, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun updateFavouriteProductList() {
        val point = Factory.makeJP(ajc_tjp_161, this, this);
        updateFavouriteProductList_aroundBody323_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setFromRecentsAndFaves(isFromRecentsAndFaves: Boolean) {
        val point = Factory.makeJP(ajc_tjp_172, this, this, Conversions.booleanObject(isFromRecentsAndFaves));
        setFromRecentsAndFaves_aroundBody345_advice(this, isFromRecentsAndFaves, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun clearCacheData(isClearCache: Boolean) {
        val point = Factory.makeJP(ajc_tjp_181, this, this, Conversions.booleanObject(isClearCache));
        // The flag is boxed for the join point, and the advice receives it unchanged.
        clearCacheData_aroundBody363_advice(this, isClearCache, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun showFavouriteD2BOrdering(): Boolean {
        val point = Factory.makeJP(ajc_tjp_150, this, this);
        return Conversions.booleanValue(showFavouriteD2BOrdering_aroundBody301_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint));
    }

    /**
     * As with the catalog update, the non-null cast throws instead of returning null if the advice
     * gives nothing back.
     */
    @NonNull
    override fun fetchRestaurantCatalog(restaurantID: Long, isDelivery: Boolean, products: List<String>?, pairings: List<Map<String, *>>?): Single<Boolean> {
        // restaurantID and isDelivery are boxed. The products and pairings lists go into the array
        // as they are and may be null.
        val point = Factory.makeJP(ajc_tjp_149, this, this, arrayOf<Any?>(Conversions.longObject(restaurantID), Conversions.booleanObject(isDelivery), products, pairings));
        return fetchRestaurantCatalog_aroundBody299_advice(this, restaurantID, isDelivery, products, pairings, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>;
    }

    /**
     * Both primitives are boxed in the argument array, while the advice gets the raw values. A
     * null result fails at the non-null cast below.
     */
    @NonNull
    override fun getCompleteCartProduct(foodProduct: CartProduct, isAmountIncludedInPrice: Boolean, maxAmountLimit: Int): Single<CartProduct> {
        val point = Factory.makeJP(ajc_tjp_129, this, this, arrayOf<Any?>(foodProduct, Conversions.booleanObject(isAmountIncludedInPrice), Conversions.intObject(maxAmountLimit)));
        return getCompleteCartProduct_aroundBody259_advice(this, foodProduct, isAmountIncludedInPrice, maxAmountLimit, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<CartProduct>;
    }

    override fun setRestaurantDayPart(restaurant: Restaurant?) {
        val point = Factory.makeJP(ajc_tjp_123, this, this, restaurant);
        setRestaurantDayPart_aroundBody247_advice(this, restaurant, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun updateCurrentOrderRestaurantId(restaurantId: Long, orderId: String?): Single<Boolean>? {
        // The id is boxed as a Long, and the orderId string goes in as given, possibly null.
        val point = Factory.makeJP(ajc_tjp_91, this, this, Conversions.longObject(restaurantId), orderId);
        // The nullable cast lets a null Single from the advice reach the caller.
        return updateCurrentOrderRestaurantId_aroundBody183_advice(this, restaurantId, orderId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>?;
    }

    override fun getProductDetails(productId: Int): Single<Product>? {
        // productId is boxed as an Int. The result is nullable, and its element type is not
        // checked at this cast.
        val point = Factory.makeJP(ajc_tjp_93, this, this, Conversions.intObject(productId));
        return getProductDetails_aroundBody187_advice(this, productId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Product>?;
    }

    override fun setOrderSentCardUp(orderSentCardUp: Boolean) {
        val point = Factory.makeJP(ajc_tjp_98, this, this, Conversions.booleanObject(orderSentCardUp));
        setOrderSentCardUp_aroundBody197_advice(this, orderSentCardUp, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    /**
     * The non-null cast means a null from the advice throws here. The Pair's component types are
     * erased and not checked.
     */
    @NonNull
    override fun placeOrder(orderRequestInfo: OrderRequestInfo, orderLabelEnum: Int, cvv: String): Single<Pair<Order, OrderInfo>> {
        // The label is boxed as an Int. The three arguments go into the array in parameter order,
        // so the aspect can read them by position.
        val point = Factory.makeJP(ajc_tjp_99, this, this, arrayOf<Any?>(orderRequestInfo, Conversions.intObject(orderLabelEnum), cvv));
        return placeOrder_aroundBody199_advice(this, orderRequestInfo, orderLabelEnum, cvv, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Pair<Order, OrderInfo>>;
    }

    override fun reOrder(recentOrder: RecentOrder?, listener: McDListener?): Single<Boolean>? {
        // Both arguments may be null, and the aspect records them that way. The nullable result is
        // returned as is.
        val point = Factory.makeJP(ajc_tjp_103, this, this, recentOrder, listener);
        return reOrder_aroundBody207_advice(this, recentOrder, listener, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>?;
    }

    override fun persistDeliveryStatusInfo(deliveryStatusInfo: DeliveryStatusInfo?) {
        val point = Factory.makeJP(ajc_tjp_132, this, this, deliveryStatusInfo);
        persistDeliveryStatusInfo_aroundBody265_advice(this, deliveryStatusInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun resetSelectedDayPart() {
        val point = Factory.makeJP(ajc_tjp_138, this, this);
        resetSelectedDayPart_aroundBody277_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun resetFulfillmentSettings() {
        val point = Factory.makeJP(ajc_tjp_111, this, this);
        resetFulfillmentSettings_aroundBody223_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun resetPriceType() {
        val point = Factory.makeJP(ajc_tjp_204, this, this);
        resetPriceType_aroundBody409_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setActionOnPickup(isActionOnPickup: Boolean) {
        val point = Factory.makeJP(ajc_tjp_206, this, this, Conversions.booleanObject(isActionOnPickup));
        setActionOnPickup_aroundBody413_advice(this, isActionOnPickup, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun switchToPickUpFulfillment(fragmentActivity: FragmentActivity?) {
        val point = Factory.makeJP(ajc_tjp_227, this, this, fragmentActivity);
        switchToPickUpFulfillment_aroundBody455_advice(this, fragmentActivity, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setPendingOrderForCheckinAvailable(availablePendingOrderForCheckIn: Boolean) {
        val point = Factory.makeJP(ajc_tjp_198, this, this, Conversions.booleanObject(availablePendingOrderForCheckIn));
        setPendingOrderForCheckinAvailable_aroundBody397_advice(this, availablePendingOrderForCheckIn, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun retainBasketForROAReleaseError(observer: McDObserver<Boolean>?) {
        // The observer is passed as the join point's only argument. Nothing is returned, so any
        // outcome has to reach the caller through that observer.
        val point = Factory.makeJP(ajc_tjp_184, this, this, observer);
        retainBasketForROAReleaseError_aroundBody369_advice(this, observer, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun switchToDeliveryBasket(): Single<Boolean>? {
        val point = Factory.makeJP(ajc_tjp_201, this, this);
        return switchToDeliveryBasket_aroundBody403_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>?;
    }

    override fun updateOutageProductCodes(restaurantId: Long, productCodes: List<String>?): Single<Boolean>? {
        // restaurantId is boxed as a Long, and the code list may be null. updateOutageCode builds
        // its join point the same way.
        val point = Factory.makeJP(ajc_tjp_188, this, this, Conversions.longObject(restaurantId), productCodes);
        return updateOutageProductCodes_aroundBody377_advice(this, restaurantId, productCodes, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>?;
    }

    override fun updateOutageCode(restaurantId: Long, errorCodes: List<String>?): Single<Boolean>? {
        val point = Factory.makeJP(ajc_tjp_190, this, this, Conversions.longObject(restaurantId), errorCodes);
        return updateOutageCode_aroundBody381_advice(this, restaurantId, errorCodes, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>?;
    }

    override fun showNotificationOnBasket(showNotification: Boolean) {
        val point = Factory.makeJP(ajc_tjp_213, this, this, Conversions.booleanObject(showNotification));
        showNotificationOnBasket_aroundBody427_advice(this, showNotification, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun validateCart(): Single<Pair<Cart, CartInfo>>? {
        // No arguments are recorded. The Pair's types are erased, so a mismatch surfaces only when
        // the result is read.
        val point = Factory.makeJP(ajc_tjp_217, this, this);
        return validateCart_aroundBody435_advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Pair<Cart, CartInfo>>?;
    }

    override fun removeRoaBag(cart: Cart?): Single<Boolean>? {
        // The cart may be null, and it is recorded as the single argument.
        val point = Factory.makeJP(ajc_tjp_231, this, this, cart);
        return removeRoaBag_aroundBody463_advice(this, cart, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>?;
    }

    companion object {
        /**
         * Each field holds the static part of one intercepted method, and the aspect takes that
         * method's signature and location from it. Every method must use its own field, or its
         * calls are logged under another method's name. The numbers have gaps and do not follow
         * declaration order.
         */
        private var ajc_tjp_0: JoinPoint.StaticPart? = null
        private var ajc_tjp_1: JoinPoint.StaticPart? = null
        private var ajc_tjp_10: JoinPoint.StaticPart? = null
        private var ajc_tjp_103: JoinPoint.StaticPart? = null
        private var ajc_tjp_111: JoinPoint.StaticPart? = null
        private var ajc_tjp_12: JoinPoint.StaticPart? = null
        private var ajc_tjp_123: JoinPoint.StaticPart? = null
        private var ajc_tjp_127: JoinPoint.StaticPart? = null
        private var ajc_tjp_129: JoinPoint.StaticPart? = null
        private var ajc_tjp_132: JoinPoint.StaticPart? = null
        private var ajc_tjp_138: JoinPoint.StaticPart? = null
        private var ajc_tjp_14: JoinPoint.StaticPart? = null
        private var ajc_tjp_149: JoinPoint.StaticPart? = null
        private var ajc_tjp_150: JoinPoint.StaticPart? = null
        private var ajc_tjp_16: JoinPoint.StaticPart? = null
        private var ajc_tjp_160: JoinPoint.StaticPart? = null
        private var ajc_tjp_161: JoinPoint.StaticPart? = null
        private var ajc_tjp_164: JoinPoint.StaticPart? = null
        private var ajc_tjp_172: JoinPoint.StaticPart? = null
        private var ajc_tjp_181: JoinPoint.StaticPart? = null
        private var ajc_tjp_184: JoinPoint.StaticPart? = null
        private var ajc_tjp_188: JoinPoint.StaticPart? = null
        private var ajc_tjp_190: JoinPoint.StaticPart? = null
        private var ajc_tjp_198: JoinPoint.StaticPart? = null
        private var ajc_tjp_201: JoinPoint.StaticPart? = null
        private var ajc_tjp_204: JoinPoint.StaticPart? = null
        private var ajc_tjp_206: JoinPoint.StaticPart? = null
        private var ajc_tjp_213: JoinPoint.StaticPart? = null
        private var ajc_tjp_217: JoinPoint.StaticPart? = null
        private var ajc_tjp_22: JoinPoint.StaticPart? = null
        private var ajc_tjp_227: JoinPoint.StaticPart? = null
        private var ajc_tjp_231: JoinPoint.StaticPart? = null
        private var ajc_tjp_25: JoinPoint.StaticPart? = null
        private var ajc_tjp_32: JoinPoint.StaticPart? = null
        private var ajc_tjp_34: JoinPoint.StaticPart? = null
        private var ajc_tjp_37: JoinPoint.StaticPart? = null
        private var ajc_tjp_40: JoinPoint.StaticPart? = null
        private var ajc_tjp_46: JoinPoint.StaticPart? = null
        private var ajc_tjp_49: JoinPoint.StaticPart? = null
        private var ajc_tjp_56: JoinPoint.StaticPart? = null
        private var ajc_tjp_57: JoinPoint.StaticPart? = null
        private var ajc_tjp_58: JoinPoint.StaticPart? = null
        private var ajc_tjp_59: JoinPoint.StaticPart? = null
        private var ajc_tjp_62: JoinPoint.StaticPart? = null
        private var ajc_tjp_63: JoinPoint.StaticPart? = null
        private var ajc_tjp_64: JoinPoint.StaticPart? = null
        private var ajc_tjp_67: JoinPoint.StaticPart? = null
        private var ajc_tjp_72: JoinPoint.StaticPart? = null
        private var ajc_tjp_9: JoinPoint.StaticPart? = null
        private var ajc_tjp_91: JoinPoint.StaticPart? = null
        private var ajc_tjp_93: JoinPoint.StaticPart? = null
        private var ajc_tjp_98: JoinPoint.StaticPart? = null
        private var ajc_tjp_99: JoinPoint.StaticPart? = null

        private fun getAndSavePaymentMethods_aroundBody60(implementation: OrderModuleImplementation?, point: JoinPoint?) {
        }

        private fun setFavNameIfInFavorites_aroundBody98(implementation: OrderModuleImplementation?, restaurant: Restaurant?, point: JoinPoint?): String? {
            return null
        }
    }
}
