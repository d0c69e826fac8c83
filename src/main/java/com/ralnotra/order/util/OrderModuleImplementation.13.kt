package com.ralnotra.order.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus;
import com.ralnotra.androidsdk.ordering.network.model.basket.Payment;
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSet;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantService;
import com.ralnotra.common.interactor.AppConfiguration;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity;
import com.ralnotra.mcdcoreapp.common.model.DealProductSet;
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor;
import com.ralnotra.multiplatform.models.LightProduct;
import com.ralnotra.orderaop.AspectLogging;
import io.reactivex.Single;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

/**
 * Each override here follows one pattern: build an AspectJ join point for the call, then run the
 * body through the around advice of AspectLogging.aspectOf(). Callers never reach the body
 * directly, and a new override must copy this shape or it will skip the advice.
 */
open class OrderModuleImplementation : OrderModuleInteractor() {
    override fun getTotalBagCount(): Int {
        // The join point is built before the advice runs, so the arguments it records are the ones
        // passed on entry. The static part passed in tells the advice which method is being run,
        // so each method needs its own field and two methods must never share one.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_8`, this, this)
        // The advice hands back an Object. Conversions.intValue unboxes it and gives 0 if it is
        // null, so a null result shows up as a count of 0, not as an exception.
        return Conversions.intValue(`getTotalBagCount_aroundBody17$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun getTotalDueAmounts(totalPrice: Double, payments: List<Payment>?): Double {
        // Join point arguments are Objects, so the primitive totalPrice is boxed with
        // Conversions.doubleObject. The unboxed value goes separately to the body.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_42`, this, this, Conversions.doubleObject(totalPrice), payments)
        // Conversions.doubleValue turns a null advice result into 0.0, which reads as nothing due.
        return Conversions.doubleValue(`getTotalDueAmounts_aroundBody85$advice`(this, totalPrice, payments, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun getTotalEnergyFromOrder(order: Order?): Int {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_41`, this, this, order)
        return Conversions.intValue(`getTotalEnergyFromOrder_aroundBody83$advice`(this, order, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun getTotalValue(cartProduct: CartProduct?, orderOfferProduct: OrderOfferProduct?): Double {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_178`, this, this, cartProduct, orderOfferProduct)
        return Conversions.doubleValue(`getTotalValue_aroundBody357$advice`(this, cartProduct, orderOfferProduct, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun getTotalizeExceptionMessage(): String? {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_47`, this, this)
        // A null result passes through as null. A non-String result throws ClassCastException
        // here.
        return `getTotalizeExceptionMessage_aroundBody95$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    override fun getWeekOpeningHourServices(restaurant: Restaurant): List<RestaurantService>? {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_148`, this, this, restaurant)
        // The cast to List<RestaurantService>? is unchecked. Only the list type is checked at this
        // point, and wrong element types fail later, when elements are read.
        return `getWeekOpeningHourServices_aroundBody297$advice`(this, restaurant, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as List<RestaurantService>?
    }

    override fun handleDeliveryCheckedOutOrderResponse(activity: McDBaseActivity?, cart: Cart?, mcDException: McDException?) {
        // Factory.makeJP has overloads only for zero, one or two arguments, so calls with three or
        // more pass them as one array. The array order must match the parameter order for the
        // advice to see them correctly.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_214`, this, this, arrayOf<Any?>(activity, cart, mcDException))
        // The advice result is dropped because this method returns nothing.
        `handleDeliveryCheckedOutOrderResponse_aroundBody429$advice`(this, activity, cart, mcDException, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun handleDeliveryDisabledProducts(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_77`, this, this)
        // Conversions.booleanValue returns false for a null advice result, so a missing answer
        // reads as "not handled".
        return Conversions.booleanValue(`handleDeliveryDisabledProducts_aroundBody155$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun handleROACancellationReleaseErrorResponse(activity: Activity?, mcDException: McDException?) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_215`, this, this, activity, mcDException)
        `handleROACancellationReleaseErrorResponse_aroundBody431$advice`(this, activity, mcDException, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun handleROAFulfillmentChangeErrorResponse(activity: Activity?, mcDException: McDException?) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_216`, this, this, activity, mcDException)
        `handleROAFulfillmentChangeErrorResponse_aroundBody433$advice`(this, activity, mcDException, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @NotNull
    override fun hasRecentOrders(): Single<Boolean> {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_118`, this, this)
        // This cast is to a non-null Single. If the advice returns null it throws
        // NullPointerException, unlike the nullable casts elsewhere in this class.
        return `hasRecentOrders_aroundBody237$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<Boolean>
    }

    override fun hasValidQuantity(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_200`, this, this)
        // A null advice result becomes false, so the quantity is then treated as not valid.
        return Conversions.booleanValue(`hasValidQuantity_aroundBody401$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isAddToMobileOrderSupported(category: String?, orders: List<String?>?): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_224`, this, this, category, orders)
        // Both category and orders go in as separate join point arguments, in parameter order.
        return Conversions.booleanValue(`isAddToMobileOrderSupported_aroundBody449$advice`(this, category, orders, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isAllProductsOutage(products: List<Product?>?): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_194`, this, this, products)
        // A null advice result becomes false, so the products are not reported as all in outage.
        return Conversions.booleanValue(`isAllProductsOutage_aroundBody389$advice`(this, products, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isAlreadyShownHalfScreenYourLocationScreen(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_171`, this, this)
        return Conversions.booleanValue(`isAlreadyShownHalfScreenYourLocationScreen_aroundBody343$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isBagOrNoBag(totalItemCount: Long, configuration: AppConfiguration?): Boolean? {
        // totalItemCount is boxed with Conversions.longObject for the join point. The body still
        // gets the primitive.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_66`, this, this, Conversions.longObject(totalItemCount), configuration)
        // The result is cast, not unboxed, so null survives as a third outcome beside true and
        // false. Callers must handle it.
        return `isBagOrNoBag_aroundBody133$advice`(this, totalItemCount, configuration, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Boolean?
    }

    override fun isBogoDeal(deals: List<DealProductSet>?): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_68`, this, this, deals)
        return Conversions.booleanValue(`isBogoDeal_aroundBody137$advice`(this, deals, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isBogoOffer(offers: List<OrderOfferProduct>?): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_70`, this, this, offers)
        return Conversions.booleanValue(`isBogoOffer_aroundBody141$advice`(this, offers, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isBogoOffers(offers: List<ProductSet>?): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_69`, this, this, offers)
        return Conversions.booleanValue(`isBogoOffers_aroundBody139$advice`(this, offers, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isCartPendingForCheckInAvailable(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_5`, this, this)
        return Conversions.booleanValue(`isCartPendingForCheckInAvailable_aroundBody11$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isCategoryExclusionEnabled(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_202`, this, this)
        return Conversions.booleanValue(`isCategoryExclusionEnabled_aroundBody405$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isDeliverEnabled(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_130`, this, this)
        return Conversions.booleanValue(`isDeliverEnabled_aroundBody261$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isDeliveryOrderAvailableAndNotExpired(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_135`, this, this)
        return Conversions.booleanValue(`isDeliveryOrderAvailableAndNotExpired_aroundBody271$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isDeliveryOrderCheckedOut(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_196`, this, this)
        return Conversions.booleanValue(`isDeliveryOrderCheckedOut_aroundBody393$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isDuplicateProduct(newProduct: CartProduct, existingProduct: CartProduct): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_169`, this, this, newProduct, existingProduct)
        // Both products are recorded in the join point in the same order the body takes them.
        // Swapping them changes what the advice sees as new and existing.
        return Conversions.booleanValue(`isDuplicateProduct_aroundBody339$advice`(this, newProduct, existingProduct, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isFoundationalCheckIn(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_4`, this, this)
        return Conversions.booleanValue(`isFoundationalCheckIn_aroundBody9$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isFulfillmentTypeDelivery(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_120`, this, this)
        return Conversions.booleanValue(`isFulfillmentTypeDelivery_aroundBody241$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isLocationPermissionEnabled(context: Context?): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_113`, this, this, context)
        return Conversions.booleanValue(`isLocationPermissionEnabled_aroundBody227$advice`(this, context, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isLocationServicesEnabled(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_112`, this, this)
        return Conversions.booleanValue(`isLocationServicesEnabled_aroundBody225$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isOpenNowFilterEnabled(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_165`, this, this)
        return Conversions.booleanValue(`isOpenNowFilterEnabled_aroundBody331$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isOrderCheckinCodeExpired(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_175`, this, this)
        return Conversions.booleanValue(`isOrderCheckinCodeExpired_aroundBody351$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isOrderInProgress(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_50`, this, this)
        return Conversions.booleanValue(`isOrderInProgress_aroundBody101$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isOrderWallHeaderFooterRedesignEnabled(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_192`, this, this)
        return Conversions.booleanValue(`isOrderWallHeaderFooterRedesignEnabled_aroundBody385$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isPODErrorExists(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_13`, this, this)
        return Conversions.booleanValue(`isPODErrorExists_aroundBody27$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isPendingCheckInAvailable(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_182`, this, this)
        return Conversions.booleanValue(`isPendingCheckInAvailable_aroundBody365$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isPendingOrderForCheckinAvailable(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_199`, this, this)
        return Conversions.booleanValue(`isPendingOrderForCheckinAvailable_aroundBody399$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isPendingOrderModified(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_55`, this, this)
        return Conversions.booleanValue(`isPendingOrderModified_aroundBody111$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isProductCodeInOutage(product: Product?): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_76`, this, this, product)
        return Conversions.booleanValue(`isProductCodeInOutage_aroundBody153$advice`(this, product, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isProductDisabledForPOD(cartProduct: Product?): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_78`, this, this, cartProduct)
        return Conversions.booleanValue(`isProductDisabledForPOD_aroundBody157$advice`(this, cartProduct, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isROAOrderCancelled(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_7`, this, this)
        return Conversions.booleanValue(`isROAOrderCancelled_aroundBody15$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isROAOrderStatusPending(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_6`, this, this)
        return Conversions.booleanValue(`isROAOrderStatusPending_aroundBody13$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isReCheckoutDisabledForSameOrder(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_54`, this, this)
        return Conversions.booleanValue(`isReCheckoutDisabledForSameOrder_aroundBody109$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isRoaOrderInKitchen(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_229`, this, this)
        return Conversions.booleanValue(`isRoaOrderInKitchen_aroundBody459$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isShowProductsOutage(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_74`, this, this)
        return Conversions.booleanValue(`isShowProductsOutage_aroundBody149$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun launch(screenName: String?, intent: Intent?, context: Context?, resultCode: Int, animationType: AppCoreConstants.AnimationType?) {
        // Five arguments go into one array, with resultCode boxed to fit into it.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_2`, this, this,
                arrayOf<Any?>(screenName, intent, context, Conversions.intObject(resultCode), animationType))
        // The primitive resultCode is passed again unboxed. The join point copy is only what the
        // advice sees.
        `launch_aroundBody5$advice`(this, screenName, intent, context, resultCode, animationType, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun launchAddressEntryScreen(resultCode: Int, activity: Activity?) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_139`, this, this, Conversions.intObject(resultCode), activity)
        `launchAddressEntryScreen_aroundBody279$advice`(this, resultCode, activity, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    override fun launchAddressListScreen(activity: Activity?, resultCode: Int, animationType: AppCoreConstants.AnimationType?) {
        // Three arguments need the array form of makeJP, and resultCode is boxed into it.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_137`, this, this,
                arrayOf<Any?>(activity, Conversions.intObject(resultCode), animationType))
        `launchAddressListScreen_aroundBody275$advice`(this, activity, resultCode, animationType, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun launchFeeAndETAScreen(activity: Activity?, resultCode: Int, animationType: AppCoreConstants.AnimationType?) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_136`, this, this,
                arrayOf<Any?>(activity, Conversions.intObject(resultCode), animationType))
        `launchFeeAndETAScreen_aroundBody273$advice`(this, activity, resultCode, animationType, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun launchUberAddressScreen(activity: Activity?, resultCode: Int, animationType: AppCoreConstants.AnimationType?,
            @AppCoreConstants.UberAddressCaller screenName: String?, fromSignIn: Boolean) {
        // fromSignIn is boxed with Conversions.booleanObject so it can sit in the Object array
        // next to the other arguments.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_20`, this, this,
                arrayOf<Any?>(activity, Conversions.intObject(resultCode), animationType, screenName,
                        Conversions.booleanObject(fromSignIn)))
        `launchUberAddressScreen_aroundBody41$advice`(this, activity, resultCode, animationType, screenName, fromSignIn,
                point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun lightFilterProducts(products: List<LightProduct>?): List<LightProduct>? {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_155`, this, this, products)
        // The cast to List<LightProduct>? is unchecked, so a null result is returned as null and
        // element types are not checked here.
        return `lightFilterProducts_aroundBody311$advice`(this, products, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as List<LightProduct>?
    }

    @NonNull
    override fun openOrderExists(): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_80`, this, this)
        // Conversions.booleanValue gives false when the advice returns null, so a null answer
        // means no open order.
        return Conversions.booleanValue(`openOrderExists_aroundBody161$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun performOrderStatusSuccessAction(orderStatus: OrderStatus?) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_89`, this, this, orderStatus)
        `performOrderStatusSuccessAction_aroundBody179$advice`(this, orderStatus, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    override fun performTelemetryForStorClosePopup(data: Restaurant?, vendor: String?) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_174`, this, this, data, vendor)
        `performTelemetryForStorClosePopup_aroundBody349$advice`(this, data, vendor, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    companion object {
        /**
         * There is one join point static part per woven method, matched by suffix to the makeJP
         * call that uses it. Renaming or reusing a field points the advice at the wrong method.
         */
        private var `ajc$tjp_112`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_113`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_118`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_120`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_13`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_130`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_135`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_136`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_137`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_139`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_148`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_155`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_165`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_169`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_171`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_174`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_175`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_178`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_182`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_192`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_194`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_196`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_199`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_2`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_20`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_200`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_202`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_214`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_215`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_216`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_224`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_229`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_4`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_41`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_42`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_47`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_5`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_50`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_54`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_55`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_6`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_66`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_68`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_69`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_7`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_70`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_74`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_76`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_77`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_78`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_8`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_80`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_89`: JoinPoint.StaticPart? = null
    }
}
