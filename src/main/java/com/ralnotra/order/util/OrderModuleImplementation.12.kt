package com.ralnotra.order.util

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Pair
import androidx.fragment.app.Fragment

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.mcdcoreapp.common.interfaces.FulfillmentSelection
import com.ralnotra.mcdcoreapp.common.model.EnergyTextValue
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo
import com.ralnotra.orderaop.AspectLogging

import io.reactivex.Flowable
import io.reactivex.Single

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

// Every call is routed through the logging aspect's around advice.
public class OrderModuleImplementation() : OrderModuleInteractor() {
    /**
     * Each method builds a join point from its static part and hands it, with the aspect instance,
     * to the matching advice function. The advice decides whether the real body runs and what
     * value comes back. This object is passed as both the executing object and the target because
     * the call is on itself.
     */
    public override fun getCurrentCartFromStorage(): Single<Pair<Cart, CartInfo>>? {
        // The static part must already be assigned in the companion. Reading an unassigned
        // lateinit property throws UninitializedPropertyAccessException here, before any advice
        // runs.
        val point = Factory.makeJP(tjpGetCurrentCartFromStorage, this, this)
        // The advice returns Any?, so this generic cast checks only the outer type. A Pair holding
        // other types would fail later, where its contents are read.
        return getCurrentCartFromStorageAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<Pair<Cart, CartInfo>>?
    }

    /**
     * The nullable cast lets a null from the advice pass through to the caller unchanged.
     */
    public override fun getCurrentCartResponse(): Single<Cart>? {
        val point = Factory.makeJP(tjpGetCurrentCartResponse, this, this)
        return getCurrentCartResponseAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<Cart>?
    }

    public override fun getCurrentMenuTypeCalendarItem(restaurant: Restaurant): StoreMenuTypeCalendar? {
        val point = Factory.makeJP(tjpGetCurrentMenuTypeCalendarItem, this, this, restaurant)
        return getCurrentMenuTypeCalendarItemAdvice(this, restaurant, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint) as StoreMenuTypeCalendar?
    }

    /**
     * Conversions.intValue returns 0 when the advice yields null and throws ClassCastException for
     * a non-Number. A null result is therefore seen as POD type 0.
     */
    public override fun getCurrentPODType(): Int {
        val point = Factory.makeJP(tjpGetCurrentPODType, this, this)
        return Conversions.intValue(getCurrentPODTypeAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    public override fun getCurrentRestaurant(): Restaurant? {
        val point = Factory.makeJP(tjpGetCurrentRestaurant, this, this)
        return getCurrentRestaurantAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Restaurant?
    }

    /**
     * This keeps a null id as null, unlike getOfferId and getStoreIDFromIntent, whose unboxing
     * turns null into 0.
     */
    public override fun getCurrentRestaurantId(): Long? {
        val point = Factory.makeJP(tjpGetCurrentRestaurantId, this, this)
        return getCurrentRestaurantIdAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Long?
    }

    public override fun getDealSummaryTaxDisclaimerView(group: ViewGroup): View? {
        val point = Factory.makeJP(tjpGetDealSummaryTaxDisclaimerView, this, this, group)
        return getDealSummaryTaxDisclaimerViewAdvice(this, group, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as View?
    }

    /**
     * The parameter is passed both inside the join point and directly, so the advice can read it
     * either way. As with getCurrentPODType, a null advice result becomes a quantity of 0.
     */
    public override fun getDefaultQuantity(recipeItem: RecipeItem): Int {
        val point = Factory.makeJP(tjpGetDefaultQuantity, this, this, recipeItem)
        return Conversions.intValue(getDefaultQuantityAdvice(this, recipeItem, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    public override fun getDeliveryCheckoutDeepLink(): String? {
        val point = Factory.makeJP(tjpGetDeliveryCheckoutDeepLink, this, this)
        return getDeliveryCheckoutDeepLinkAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    public override fun getDeliveryOrderDeepLink(): String? {
        val point = Factory.makeJP(tjpGetDeliveryOrderDeepLink, this, this)
        return getDeliveryOrderDeepLinkAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    public override fun getDeliveryPartnerDeepLinkURI(): String? {
        val point = Factory.makeJP(tjpGetDeliveryPartnerDeepLinkURI, this, this)
        return getDeliveryPartnerDeepLinkURIAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    public override fun getDeliveryPartnerPackageName(): String? {
        val point = Factory.makeJP(tjpGetDeliveryPartnerPackageName, this, this)
        return getDeliveryPartnerPackageNameAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    public override fun getDeliveryPartnerPlayStorePackageName(): String? {
        val point = Factory.makeJP(tjpGetDeliveryPartnerPlayStorePackageName, this, this)
        return getDeliveryPartnerPlayStorePackageNameAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    public override fun getDeliveryStatusInfo(): DeliveryStatusInfo? {
        val point = Factory.makeJP(tjpGetDeliveryStatusInfo, this, this)
        return getDeliveryStatusInfoAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as DeliveryStatusInfo?
    }

    /**
     * Conversions.doubleValue maps a null advice result to 0.0 calories.
     */
    public override fun getDisplayCalories(product: CartProduct): Double {
        val point = Factory.makeJP(tjpGetDisplayCalories, this, this, product)
        return Conversions.doubleValue(getDisplayCaloriesAdvice(this, product, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    /**
     * The result is delivered through the listener, so nothing is returned here. Any value the
     * advice produces is dropped.
     */
    public override fun getEnergyValue(model: PriceCalorieViewModel, listener: McDListener<EnergyTextValue>) {
        val point = Factory.makeJP(tjpGetEnergyValue, this, this, model, listener)
        getEnergyValueAdvice(this, model, listener, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    public override fun getEyebrowTagForDealType(offerInfo: OfferInfo, context: Context): String? {
        val point = Factory.makeJP(tjpGetEyebrowTagForDealType, this, this, offerInfo, context)
        return getEyebrowTagForDealTypeAdvice(this, offerInfo, context, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    public override fun getFinalSelectedIngredientOrderProduct(cartProduct: CartProduct): CartProduct? {
        val point = Factory.makeJP(tjpGetFinalSelectedIngredientOrderProduct, this, this, cartProduct)
        return getFinalSelectedIngredientOrderProductAdvice(this, cartProduct, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint) as CartProduct?
    }

    public override fun getFulfillmentSelectionViewModel(fragment: Fragment): FulfillmentSelection? {
        val point = Factory.makeJP(tjpGetFulfillmentSelectionViewModel, this, this, fragment)
        return getFulfillmentSelectionViewModelAdvice(this, fragment, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint) as FulfillmentSelection?
    }

    public override fun getFulfillmentType(): String? {
        val point = Factory.makeJP(tjpGetFulfillmentType, this, this)
        return getFulfillmentTypeAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    /**
     * This cast is to a non-null type, so a null from the advice throws at this line instead of
     * reaching the caller.
     */
    public override fun getListOfFoundationalCheckInOrders(): Single<MutableList<Order>> {
        val point = Factory.makeJP(tjpGetListOfFoundationalCheckInOrders, this, this)
        return getListOfFoundationalCheckInOrdersAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<MutableList<Order>>
    }

    /**
     * The advice must yield a non-null String; a null throws at the cast.
     */
    public override fun getLocalizedMessage(exception: McDException): String {
        val point = Factory.makeJP(tjpGetLocalizedMessage, this, this, exception)
        return getLocalizedMessageAdvice(this, exception, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String
    }

    public override fun getLocationNumber(checkInDataModel: CheckInDataModel): String? {
        val point = Factory.makeJP(tjpGetLocationNumber, this, this, checkInDataModel)
        return getLocationNumberAdvice(this, checkInDataModel, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    public override fun getMarketCatalog() {
        val point = Factory.makeJP(tjpGetMarketCatalog, this, this)
        getMarketCatalogAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Join point arguments are objects, so refresh is boxed for the join point. The unboxed value
     * is passed to the advice separately.
     */
    public override fun getMenuCategories(refresh: Boolean): Single<MutableList<MenuCategory>> {
        val point = Factory.makeJP(tjpGetMenuCategories, this, this, Conversions.booleanObject(refresh))
        return getMenuCategoriesAdvice(this, refresh, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<MutableList<MenuCategory>>
    }

    /**
     * categoryId is boxed for the join point the same way. Advice reading getArgs() sees an
     * Integer at index 0.
     */
    public override fun getMenuCategoryById(categoryId: Int): Single<MenuCategory>? {
        val point = Factory.makeJP(tjpGetMenuCategoryById, this, this, Conversions.intObject(categoryId))
        return getMenuCategoryByIdAdvice(this, categoryId, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<MenuCategory>?
    }

    public override fun getMenuTypes(): Single<MutableList<MenuType>> {
        val point = Factory.makeJP(tjpGetMenuTypes, this, this)
        return getMenuTypesAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<MutableList<MenuType>>
    }

    public override fun getMenuTypesAsync(): Single<MutableList<MenuType>>? {
        val point = Factory.makeJP(tjpGetMenuTypesAsync, this, this)
        return getMenuTypesAsyncAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<MutableList<MenuType>>?
    }

    public override fun getNearestRestaurantCatalog(restaurant: Restaurant): Single<Boolean>? {
        val point = Factory.makeJP(tjpGetNearestRestaurantCatalog, this, this, restaurant)
        return getNearestRestaurantCatalogAdvice(this, restaurant, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<Boolean>?
    }

    /**
     * Conversions.longValue turns a null advice result into 0, so no offer and offer id 0 both
     * return 0.
     */
    public override fun getOfferId(includeExpired: Boolean): Long {
        val point = Factory.makeJP(tjpGetOfferId, this, this, Conversions.booleanObject(includeExpired))
        return Conversions.longValue(getOfferIdAdvice(this, includeExpired, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    public fun getOperationMode(): Int {
        val point = Factory.makeJP(tjpGetOperationMode, this, this)
        return Conversions.intValue(getOperationModeAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    public fun getOptions(): MutableList<String>? {
        val point = Factory.makeJP(tjpGetOptions, this, this)
        return getOptionsAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as MutableList<String>?
    }

    public override fun getOrderBasketFragment(): Fragment? {
        val point = Factory.makeJP(tjpGetOrderBasketFragment, this, this)
        return getOrderBasketFragmentAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Fragment?
    }

    /**
     * Non-null cast, so a null from the advice throws here.
     */
    public override fun getOrderInfo(): Single<OrderInfo> {
        val point = Factory.makeJP(tjpGetOrderInfo, this, this)
        return getOrderInfoAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<OrderInfo>
    }

    public override fun getOrderInfoNewOrderIfExpired(): Single<OrderInfo>? {
        val point = Factory.makeJP(tjpGetOrderInfoNewOrderIfExpired, this, this)
        return getOrderInfoNewOrderIfExpiredAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<OrderInfo>?
    }

    /**
     * orderId is the single join point argument. The advice gets it both there and as a direct
     * parameter.
     */
    public override fun getOrderStatus(orderId: String): Single<OrderStatus> {
        val point = Factory.makeJP(tjpGetOrderStatus, this, this, orderId)
        return getOrderStatusAdvice(this, orderId, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<OrderStatus>
    }

    /**
     * price is boxed to a Double object for the join point.
     */
    public override fun getOrderedItemsPrice(price: Double): String? {
        val point = Factory.makeJP(tjpGetOrderedItemsPrice, this, this, Conversions.doubleObject(price))
        return getOrderedItemsPriceAdvice(this, price, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    /**
     * Both arguments go into the join point in parameter order: placeId at index 0, listener at
     * index 1.
     */
    public override fun getPlaceDetailsById(placeId: String, listener: McDAsyncListener) {
        val point = Factory.makeJP(tjpGetPlaceDetailsById, this, this, placeId, listener)
        getPlaceDetailsByIdAdvice(this, placeId, listener, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    public override fun getPodErrorList(): ArrayList<String>? {
        val point = Factory.makeJP(tjpGetPodErrorList, this, this)
        return getPodErrorListAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as ArrayList<String>?
    }

    /**
     * A null advice result becomes a length of 0.
     */
    public override fun getPriceTextLength(product: Product, priceCalorieViewModel: PriceCalorieViewModel): Int {
        val point = Factory.makeJP(tjpGetPriceTextLength, this, this, product, priceCalorieViewModel)
        return Conversions.intValue(getPriceTextLengthAdvice(this, product, priceCalorieViewModel, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * A null advice result becomes price type 0.
     */
    public override fun getPriceType(): Int {
        val point = Factory.makeJP(tjpGetPriceType, this, this)
        return Conversions.intValue(getPriceTypeAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    public override fun getProductDetails(
        priceCalorieViewModel: PriceCalorieViewModel,
        productId: String,
        showServingInfo: Boolean
    ): PriceEnergyDisclaimerInfo? {
        // With three or more arguments the join point takes them as one array, in parameter order.
        // showServingInfo is boxed at index 2. Reordering the array would change what the advice
        // reads from getArgs().
        val point = Factory.makeJP(tjpGetProductDetails, this, this,
                arrayOf<Any?>(priceCalorieViewModel, productId, Conversions.booleanObject(showServingInfo)))
        return getProductDetailsAdvice(this, priceCalorieViewModel, productId, showServingInfo, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint) as PriceEnergyDisclaimerInfo?
    }

    public override fun getProductUnit(uom: String): String? {
        val point = Factory.makeJP(tjpGetProductUnit, this, this, uom)
        return getProductUnitAdvice(this, uom, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    public override fun getProducts(categoryId: Int): Flowable<MutableList<Product>>? {
        val point = Factory.makeJP(tjpGetProducts, this, this, Conversions.intObject(categoryId))
        return getProductsAdvice(this, categoryId, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Flowable<MutableList<Product>>?
    }

    /**
     * The whole IntArray goes in as one argument object, not spread. getArgs() therefore has a
     * single element, the array itself, and changes to it are seen by both sides.
     */
    public override fun getProductsByIds(ids: IntArray): Single<MutableList<Product>>? {
        val point = Factory.makeJP(tjpGetProductsByIds, this, this, ids)
        return getProductsByIdsAdvice(this, ids, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<MutableList<Product>>?
    }

    /**
     * Non-null cast, so a null from the advice throws here.
     */
    public override fun getRecentCompletedOrder(): Single<Order> {
        val point = Factory.makeJP(tjpGetRecentCompletedOrder, this, this)
        return getRecentCompletedOrderAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<Order>
    }

    public override fun getRecentOrderNameOrderWall(
        title: String,
        products: MutableList<CartProduct>,
        context: Context,
        isOCSorder: Boolean
    ): String? {
        // Four arguments, so they are packed into an array. isOCSorder is boxed at index 3.
        val point = Factory.makeJP(tjpGetRecentOrderNameOrderWall, this, this,
                arrayOf<Any?>(title, products, context, Conversions.booleanObject(isOCSorder)))
        return getRecentOrderNameOrderWallAdvice(this, title, products, context, isOCSorder, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * days is boxed for the join point. The cast to a non-null Single throws if the advice yields
     * null.
     */
    public override fun getRecentOrders(days: Int): Single<MutableList<RecentOrder>> {
        val point = Factory.makeJP(tjpGetRecentOrders, this, this, Conversions.intObject(days))
        return getRecentOrdersAdvice(this, days, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<MutableList<RecentOrder>>
    }

    public override fun getRoaReleaseOrderHelper() {
        val point = Factory.makeJP(tjpGetRoaReleaseOrderHelper, this, this)
        getRoaReleaseOrderHelperAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * A null advice result becomes 0.0.
     */
    public override fun getSecondaryDisplayCalories(priceCalorieViewModel: PriceCalorieViewModel): Double {
        val point = Factory.makeJP(tjpGetSecondaryDisplayCalories, this, this, priceCalorieViewModel)
        return Conversions.doubleValue(getSecondaryDisplayCaloriesAdvice(this, priceCalorieViewModel, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * A null advice result becomes store id 0.
     */
    public override fun getStoreIDFromIntent(intent: Intent): Long {
        val point = Factory.makeJP(tjpGetStoreIDFromIntent, this, this, intent)
        return Conversions.longValue(getStoreIDFromIntentAdvice(this, intent, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    public override fun getTextOfAccessibilityForReward(
        priceModel: PriceCalorieViewModel,
        label: String,
        context: Context,
        eyeBrow: String
    ): String? {
        // Four arguments are packed in parameter order: priceModel, label, context, eyeBrow. All
        // are objects already, so none are boxed.
        val point = Factory.makeJP(tjpGetTextOfAccessibilityForReward, this, this,
                arrayOf<Any?>(priceModel, label, context, eyeBrow))
        return getTextOfAccessibilityForRewardAdvice(this, priceModel, label, context, eyeBrow, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * One static part per intercepted method holds that method's signature for the join point.
     * They live in the companion, so every instance shares them. Each must be assigned before its
     * method is first called. Renaming a method here means keeping its static part matched,
     * because the advice identifies the call by the static part, not by the Kotlin name.
     */
    private companion object {
        lateinit var tjpGetPodErrorList: JoinPoint.StaticPart

        lateinit var tjpGetRecentCompletedOrder: JoinPoint.StaticPart

        lateinit var tjpGetFulfillmentType: JoinPoint.StaticPart

        lateinit var tjpGetCurrentPODType: JoinPoint.StaticPart

        lateinit var tjpGetMenuTypesAsync: JoinPoint.StaticPart

        lateinit var tjpGetCurrentMenuTypeCalendarItem: JoinPoint.StaticPart

        lateinit var tjpGetLocationNumber: JoinPoint.StaticPart

        lateinit var tjpGetDeliveryStatusInfo: JoinPoint.StaticPart

        lateinit var tjpGetDeliveryCheckoutDeepLink: JoinPoint.StaticPart

        lateinit var tjpGetDeliveryPartnerPackageName: JoinPoint.StaticPart

        lateinit var tjpGetDeliveryPartnerPlayStorePackageName: JoinPoint.StaticPart

        lateinit var tjpGetDeliveryPartnerDeepLinkURI: JoinPoint.StaticPart

        lateinit var tjpGetDeliveryOrderDeepLink: JoinPoint.StaticPart

        lateinit var tjpGetMenuCategoryById: JoinPoint.StaticPart

        lateinit var tjpGetMenuTypes: JoinPoint.StaticPart

        lateinit var tjpGetMenuCategories: JoinPoint.StaticPart

        lateinit var tjpGetProductUnit: JoinPoint.StaticPart

        lateinit var tjpGetStoreIDFromIntent: JoinPoint.StaticPart

        lateinit var tjpGetCurrentCartFromStorage: JoinPoint.StaticPart

        lateinit var tjpGetDealSummaryTaxDisclaimerView: JoinPoint.StaticPart

        lateinit var tjpGetPlaceDetailsById: JoinPoint.StaticPart

        lateinit var tjpGetOrderedItemsPrice: JoinPoint.StaticPart

        lateinit var tjpGetOperationMode: JoinPoint.StaticPart

        lateinit var tjpGetOptions: JoinPoint.StaticPart

        lateinit var tjpGetPriceType: JoinPoint.StaticPart

        lateinit var tjpGetPriceTextLength: JoinPoint.StaticPart

        lateinit var tjpGetEnergyValue: JoinPoint.StaticPart

        lateinit var tjpGetTextOfAccessibilityForReward: JoinPoint.StaticPart

        lateinit var tjpGetFulfillmentSelectionViewModel: JoinPoint.StaticPart

        lateinit var tjpGetEyebrowTagForDealType: JoinPoint.StaticPart

        lateinit var tjpGetNearestRestaurantCatalog: JoinPoint.StaticPart

        lateinit var tjpGetRoaReleaseOrderHelper: JoinPoint.StaticPart

        lateinit var tjpGetLocalizedMessage: JoinPoint.StaticPart

        lateinit var tjpGetDisplayCalories: JoinPoint.StaticPart

        lateinit var tjpGetSecondaryDisplayCalories: JoinPoint.StaticPart

        lateinit var tjpGetProductDetails: JoinPoint.StaticPart

        lateinit var tjpGetRecentOrderNameOrderWall: JoinPoint.StaticPart

        lateinit var tjpGetCurrentCartResponse: JoinPoint.StaticPart

        lateinit var tjpGetCurrentRestaurant: JoinPoint.StaticPart

        lateinit var tjpGetMarketCatalog: JoinPoint.StaticPart

        lateinit var tjpGetOrderBasketFragment: JoinPoint.StaticPart

        lateinit var tjpGetDefaultQuantity: JoinPoint.StaticPart

        lateinit var tjpGetFinalSelectedIngredientOrderProduct: JoinPoint.StaticPart

        lateinit var tjpGetRecentOrders: JoinPoint.StaticPart

        lateinit var tjpGetProducts: JoinPoint.StaticPart

        lateinit var tjpGetOrderInfo: JoinPoint.StaticPart

        lateinit var tjpGetOrderInfoNewOrderIfExpired: JoinPoint.StaticPart

        lateinit var tjpGetOrderStatus: JoinPoint.StaticPart

        lateinit var tjpGetCurrentRestaurantId: JoinPoint.StaticPart

        lateinit var tjpGetListOfFoundationalCheckInOrders: JoinPoint.StaticPart

        lateinit var tjpGetProductsByIds: JoinPoint.StaticPart

        lateinit var tjpGetOfferId: JoinPoint.StaticPart
    }
}
