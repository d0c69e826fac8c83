package com.ralnotra.order.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.ralnotra.androidsdk.core.network.factory.RootStorage
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.datasource.RestaurantMenuDataSource
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Ordering module implementation for exposing interactors to the core app.
 */
class OrderModuleImplementation : OrderModuleInteractor() {
    val orderDataSourceConnector: OrderDataSourceConnector = OrderDataSourceConnector()

    var restaurantMenuDataSource: RestaurantMenuDataSource = RestaurantMenuDataSourceImpl()

    override fun getCurrentCart(): Cart? {
        return OrderHelper().getCurrentCart()
    }

    /**
     * Work runs on the Rx background scheduler and results arrive on the Android main thread, so
     * subscribers may touch views. The other Single-returning methods here add no scheduler of
     * their own.
     */
    override fun validateCart(): Single<Boolean> {
        return OrderDataSourceConnector().validateCart(operationMode, priceType, OrderHelperExtended.getIsTpOrder(), 0, options)
            .subscribeOn(Schedulers.b())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun addNoBagProductToCart(it: CartProduct): Single<Boolean> {
        return orderDataSourceConnector.addProductToCart(it)
    }

    override fun addProductToCart(product: CartProduct): Single<Boolean> {
        return orderDataSourceConnector.addProductToCart(product)
    }

    override fun deleteProductFromCart(products: CartProduct): Single<Boolean> {
        return orderDataSourceConnector.deleteProductFromCart(products)
    }

    override fun deleteProductByProductIdsFromCart(productIds: List<Long>): Single<Boolean> {
        return orderDataSourceConnector.deleteProductByProductIdsFromCart(productIds)
    }

    override fun addOfferToCart(offer: CartOffer): Single<Boolean> {
        return orderDataSourceConnector.addOfferToCart(offer)
    }

    override fun convertOfferInfoToCartOffer(offerInfo: OfferInfo): Single<CartOffer> {
        return orderDataSourceConnector.convertOfferInfoToCartOffer(offerInfo)
    }

    override fun completeOrder(orderFullFilmentInfo: OrderFulfilmentInfo): Single<Order> {
        return orderDataSourceConnector.completeOrder(orderFullFilmentInfo)
    }

    override fun editOrder(
        storage: RootStorage?,
        type: Int,
        count: Int,
        productIds: List<Long>?,
        forceUpdate: Boolean
    ): Single<Boolean> {
        return orderDataSourceConnector.editOrder(storage, type, count, productIds, forceUpdate)
    }

    override fun clearCacheForRecentOrdersAfterCheckIn() {
        OrderDataSourceConnector().clearCacheForRecentOrdersAfterCheckIn()
    }

    override fun clearCacheData() {
        OrderDataSourceConnector().clearCacheData()
    }

    override fun cleanUp() {
        OrderHelper().cleanUp()
    }

    override fun clearOrder() {
        OrderHelper().clearOrder()
    }

    override fun getCompleteOrder(): Single<List<Order>> {
        return orderDataSourceConnector.getCompleteOrder()
    }

    override fun formatQuantity(quantity: Double): String? {
        return QuantityHelper.formatQuantity(quantity)
    }

    override fun checkNonFoodTypeCostExclusive(product: CartProduct): Boolean {
        return product.isNonFoodType && product.isCostExclusive
    }

    override fun checkFragmentType(fragment: Fragment, identifier: Int): Boolean {
        // Returns false only when the identifier is ROTATION_CHALLENGE, the fragment is a
        // QROrderTypeCustomerFragment, tcInfo is present with tcRequired true, and either
        // ROTATION_CHALLENGE.value() is 0 or urlList is present but empty. A null urlList counts
        // as non-empty, because null != 0.
        return !(identifier == FragmentDescription.ROTATION_CHALLENGE.value() && fragment is QROrderTypeCustomerFragment) ||
            OrderHelperExtended.vibeSensResponse?.tcInfo == null || !OrderHelperExtended.vibeSensResponse?.tcInfo?.tcRequired!! ||
            (0!= FragmentDescription.ROTATION_CHALLENGE.value() && OrderHelperExtended.vibeSensResponse?.tcInfo?.urlList?.size != 0)
    }

    /**
     * Keeps sub-product order. A sub-product with both a sub-category reference and restrictions
     * is reset to its choice default quantity when that differs from its current one, then
     * rebuilt. If the rebuild returns null, that sub-product is left out of the result.
     */
    override fun getSubProductsWithDefaultQuantities(cartProduct: CartProduct): MutableList<CartProduct?> {
        val subProductList = ArrayList<CartProduct?>()
        for (subProduct in cartProduct.subProducts) {
            if (subProduct.getSubCategoryReference() != null && subProduct.getRestrictions() != null) {
                val defaultQuantity = getChoiceDefaultQuantity(cartProduct, subProduct.getSubCategoryReference(), subProduct.getQuantity())
                if (defaultQuantity != subProduct.getQuantity()) {
                    // This mutates the sub-product inside cartProduct itself, not a copy made
                    // here.
                    subProduct.setQuantity((defaultQuantity).toDouble())
                    val cartProductFetched = orderDataSourceConnector.buildCartProduct(subProduct, null)
                    if (cartProductFetched != null) {
                        subProductList.add(cartProductFetched)
                    }
                } else {
                    subProductList.add(subProduct)
                }
            } else {
                subProductList.add(subProduct)
            }
        }
        return subProductList
    }

    /**
     * Uses the minimum choices of the first category whose reference name equals choiceIdentifier.
     * A null or empty identifier, an unknown product, no categories or no match all fall back to
     * the passed quantity.
     */
    override fun getChoiceDefaultQuantity(cartProduct: CartProduct, choiceIdentifier: String?, quantity: Int): Int {
        val product = orderDataSourceConnector.getProduct(cartProduct.id)
        if (!choiceIdentifier.isNullOrEmpty() && null != product && null != product.getCategories()) {
            for (category in product.getCategories()) {
                if (category.getReferenceName() != null && category.getReferenceName() == choiceIdentifier) {
                    return category.getRestrictions().getMinChoices().toInt()
                }
            }
        }
        return quantity
    }

    override fun getAndSavePaymentMethods() {
    }

    /**
     * Always false in the pay-at-counter flow, whatever the common CVV challenge check says.
     */
    override fun checkIfCvvNeeded(): Boolean {
        return !ModularUtils.isPayAtCounterFlow && checkCommonFlowCvvChallenge()
    }

    override fun clearPromotionBasketInfo() {
        OrderHelperExtended.clearPromotionBasketInfo()
    }

    override fun cancelOrder(observer: McDObserver<Boolean>) {
        OrderHelper().cancelOrder(observer)
    }

    override fun completeROAKitchenOrderForCounter(observer: McDObserver<Boolean>) {
        // If there is no checked-out order, or it is not a CheckedOutOrder, nothing is sent and
        // the observer is never called.
        val order = OrderUtilsKt.getCheckedOutOrder() as? CheckedOutOrder
        order?.let {
            OrderHelper().completeROAKitchenOrderForCounter(it, observer)
        }
    }

    override fun completeROAKitchenOrderForCounter(checkedOutOrder: CheckedOutOrder, observer: McDObserver<Boolean>) {
        // The order is passed on as the string form of its original response, not re-serialised
        // from fields.
        val orderJSON = checkedOutOrder.getOriginalResponse().toString()
        orderJSON.let {
            orderDataSourceConnector.completeROAKitchenOrderForCounter(it, observer)
        }

    }

    /**
     * tpVehicleETA must hold two integers joined by a hyphen, for example "5-10" gives [5, 10]. A
     * null value gives an empty list.
     */
    override fun getEta(): MutableList<Int> {
        val eta = OrderHelperExtended.tpVehicleETA?.split("-".toRegex())
        val arr = mutableListOf<Int>()
        if (eta != null) {
            arr.add(eta[0].toInt())
            arr.add(eta[1].toInt())
        }
        return arr
    }

    override fun isCostExclusive(productFeeModifiers: MutableList<FeeModifier>): Boolean {
        return OrderUtilsKt.isCostExclusive(productFeeModifiers)
    }

    override fun checkIfCouponIsValid(
        couponCode: String,
        availableOrderDiscounts: MutableList<OrderDiscount1>
    ): Boolean {
        return OrderUtilsKt.checkIfCouponIsValid(couponCode, availableOrderDiscounts)
    }

    /**
     * This has no override, so it is reachable only through this class, not the interactor type.
     */
    fun getCartStatus() : Int {
        return OrderUtilsKt.getCartStatus()
    }

    /**
     * True unless the tons error code is among the current order error codes.
     */
    override fun checkNonFoodTypeTonsRestrictions(tons: Double): Boolean {
        return !OrderUtilsKt.getOrderErrorCodes().contains(OrderErrorResponse.ErrorCodes.NON_FOOD_NON_TOBACCO_DIGITAL_BEV_ALCOHOL_PURCHASE_TONS_ERROR_CODE)
    }

    override fun fetchRestaurantCatalog(
        restaurantId: Long,
        shouldApplySchedule: Boolean,
        currentOffers: MutableList<MutableMap<String, *>>?
    ): Single<Boolean> {
        return RestaurantMenuDataSourceImpl().updateRestaurantCatalog(restaurantId)
    }

    override fun filterProducts(products: MutableList<Product>): MutableList<Product> {
        return CatalogFilterUtils.filterProducts(products)
    }

    override fun filterAllProducts(products: MutableList<Product>): MutableList<Product> {
        return CatalogFilterUtils.filterAllProducts(products)
    }

    override fun filterAllProductsV2(lightProducts: MutableList<LightProduct>): MutableList<LightProduct> {
        return CatalogFilterUtils.filterAllProductsV2(lightProducts)
    }

    override fun updateRestaurantCatalog(storeId: Long): Single<Boolean> {
        return RestaurantMenuDataSourceImpl().updateRestaurantCatalog(storeId)
    }

    override fun updateOutageCode(storeId: Long, outageCodes: List<Long>?): Single<Boolean> {
        return StoreOutageProductsHelper.updateOutageCode(storeId, outageCodes)
    }

    /**
     * The in-memory cache is filled at call time, before the returned Single is subscribed, and so
     * even if it never is. That cache takes an Int, so storeId is narrowed with toInt().
     */
    override fun updateOutageProductCodes(storeId: Long, outageCodes: List<Long>?): Single<Boolean> {
        val dataSource: RestaurantMenuDataSource = RestaurantMenuDataSourceImpl()
        StoreOutageProductsHelper.cacheStoreOutageProductCodes(storeId.toInt(), outageCodes)
        return dataSource.saveOutageProductCodes(storeId, outageCodes)
    }

    /**
     * This is the only method here that reads restaurantMenuDataSource. The other catalog calls
     * build a new RestaurantMenuDataSourceImpl each time.
     */
    override fun fetchAndUpdateOutageProductCodes(storeId: Long): Single<Boolean> {
        return restaurantMenuDataSource.updateOutageProductCodes(storeId)
    }

    override fun getCategoryName(category: MenuCategory): String? {
        return category.getReferenceName()
    }

    override fun clearFavouriteProductList() {
        OrderHelper().clearFavouriteProductList()
    }

    override fun updateFavouriteProductList(products : MutableList<CartProduct>?) {
        OrderHelper().updateFavouriteProductList(products)
    }

    override fun addProductToLocalFavorite(selectedItem: CartProduct, from:String) {
        OrderHelper().addProductToLocalFavorite(selectedItem, from)

    }

    override fun getCompleteCartProduct(product: CartProduct) : Single<CartProduct> {
        return OrderHelper().getCompleteCartProduct(product)
    }

    override fun fetchDeliveryOrderStatus(): Single<String> {
        // The helper may return a nullable Single. Here null throws instead of being passed to the
        // caller.
        return OrderHelper().fetchDeliveryOrderStatus()!!
    }

    override fun deleteRecentCachedDeliveryOrder() {
        OrderDataSourceConnector().deleteRecentCachedDeliveryOrder()
    }

    override fun clearDeliveryPartnerAuthData(activity: Activity) {
        OrderDataSourceConnector().clearDeliveryPartnerAuthData(activity)
    }

    override fun deleteBsxOOccBundleAndFreeItem(productName : MutableList<String>, isSpecialProduct : Boolean, initialQty : Int, minOrderQty : Int, maxOrderQty : Int, orderStatus : Int): Pair<Int, MutableList<String>> {
        val orderUtils = OrderUtils()
        return orderUtils.deleteBsxOOccBundleAndFreeItem(productName, isSpecialProduct, initialQty, minOrderQty, maxOrderQty, orderStatus)
    }

    /**
     * A negative index returns null without reading the list. Otherwise mCategories must be
     * non-null, or !! throws. The element must be a MenuSubCategory, or the cast throws.
     */
    override fun getCategoryProducts(index: Int): MenuSubCategory? {
        val categories = OrderHelperExtended.mCategories
        return if (index >= 0 && index < categories?.size!!)
            categories.get(index) as MenuSubCategory
        else
            null
    }

    override fun getPreviousCategoryProducts(index: Int): MenuSubCategory? {
        val categories = OrderHelperExtended.mCategories
        return if (index >= 0 && index < categories?.size!!)
            categories.get(index) as MenuSubCategory
        else
            null
    }

    override fun getAnyCategoryById(id: Int): Single<MenuCategory?> {
        return OrderDataSourceConnector().getAnyCategoryById(id)
    }


    /**
     * Any exception from getting the cart or adding the product is printed and dropped, so the
     * caller is not told the add failed.
     */
    override fun addProductToCartFromDelivery(product: CartProduct) {
        val order = OrderHelper().getOrder()
        try {
            order.getCart().addProduct(product)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onPickedFromAddressProvider(pickerSource: Int) {
        OrderHelperExtended.onPickedFromAddressProvider(pickerSource)
    }

    override fun getClosestStoreTime(DDPData:String?) : String{
        return OrderHelper().getClosestStoreTime(DDPData)
    }

    override fun getCartStoreId(): Int {
        return OrderHelperExtended.getCartStoreId()
    }

    /**
     * cartStoreId must not be null; !! throws NullPointerException on null.
     */
    override fun setSelectedStore(cartStoreId: Int?) {
        OrderHelperExtended.setSelectedStore = cartStoreId!!
    }

    override fun setLastStoreIdSelected(cartStoreId: Int?) {
        OrderHelperExtended.setLastStoreIdSelected = cartStoreId!!
    }

    override fun getCartCard1(checkedOutOrder: CheckedOutOrder?, paymentCard: PaymentCardCharge?) : PaymentCardCharge?{
        return OrderHelper().getCartCard(checkedOutOrder, paymentCard)
    }

    override fun setMyFoodOrderLineItemsList(myFoodOrders: List<Order>?) {
        // A null list throws here rather than clearing the stored orders.
        OrderHelperExtended.myFoodOrders = myFoodOrders!!
    }

    override fun getMyFoodOrderLineItemsList(): List<Order>? {
        return OrderHelperExtended.myFoodOrders
    }

    override fun setRemovedOrderLineItem(pickedUpOrders: MutableList<OrderLineItem>) {
        OrderHelperExtended.RemovedOrderLineItem = pickedUpOrders!!
    }

    override fun getRemovedOrderLineItem(): MutableList<OrderLineItem> {
        return OrderHelperExtended.RemovedOrderLineItem
    }

    override fun addLineItemToPickedUpOrdersList(lineItem: OrderLineItem?) {
        // Both the stored pickup list and lineItem must be non-null.
        OrderHelperExtended.myFoodPickupLineItems!!.add(lineItem!!)
    }

    override fun clearMyFoodPickupLineItems() {
        // A new empty list is assigned. Any list reference taken before this call keeps its items.
        OrderHelperExtended.myFoodPickupLineItems = mutableListOf()
    }

    override fun getMyFoodPickupLineItems(): MutableList<OrderLineItem> {
        return OrderHelperExtended().myFoodPickupLineItems
    }

    override fun setPickedUpOrdersInHelper(pickedUpOrders: MutableList<OrderLineItem>) {
        OrderHelperExtended().setPickedUpOrders(pickedUpOrders)
    }

    override fun getDriverLocationInfo(): DriverLocationInfo {
        return OrderHelperExtended.driverLocationInfo
    }

    override fun getLineItemStartIndex(): Int {
        return OrderHelperExtended.getLineItemStartIndex()
    }

    override fun getLineItemEndIndex(): Int {
        return OrderHelperExtended.getLineItemEndIndex()
    }

    override fun onTrackOrderBottomSheetDismissed() {
        OrderHelperExtended.resetRatingBottomSheetFlag()
    }

    override fun getCheckedOutOrder(): Single<Order> {
        return OrderHelper().getCheckedOutOrder()
    }

    override fun getCheckedOutOrderId(): String? {
        return OrderHelper().checkedOutOrderId
    }

    override fun isDeviceAuthorized(retailStoreId: String?): Boolean {
        // retailStoreId must not be null, or !! throws before the kiosk check runs.
        return KioskData.getKioskModeInfo().isKioskDeviceAuthorized(retailStoreId!!)
    }

    override fun setEditOrderNumber(editOrderNumber : String){
    }

    override fun getEditOrderNumber() : String{
        return OrderHelper().getEditOrderNumber().toString()
    }

    override fun getCheckedOutOrderNewIfExpired(): Single<Order> {
        return OrderHelper().checkedOutOrderNewIfExpired
    }

    override fun isAuthenticated(): Boolean {
        return OrderAuthenticationHelper().isAuthenticated()
    }

    override fun handleAuthenticationResponse(context: Context, response: AuthenticationResponse) {
        OrderAuthenticationHelper().handleAuthenticationResponse(context, response)
    }

    override fun getCartProductList(arrayList: ArrayList<CartProduct?>?) : MutableList<CartProduct?>? {
        return OrderHelperExtended().getCartProductList(arrayList)
    }

    override fun getOrderState() : Int{
       return OrderHelperExtended().getOrderState()
    }

    override fun isMaxDeliveryRadiusApplied(): Boolean {
       return WaitTimeUtils().isMaxDeliveryRadiusApplied()
    }

    override fun getAddedToOrderFadeOutTime(): Long {
        return AppCoreUtils.getAddedToOrderFadeOutTime()
    }

    override fun getTimeStampMap(inStoreTimeSlots: MutableList<TimeSlot>?): MutableList<Long>? {
        // A null result from getTimeStampMap throws here, even though the declared return type
        // allows null.
        return WaitTimeUtils().getTimeStampMap(inStoreTimeSlots)!!
    }

    /**
     * Each emitted value is cast to CartProduct. Any other type fails the Single with
     * ClassCastException.
     */
    override fun convertProductToCartProduct(product: Product): Single<CartProduct> {
        return orderDataSourceConnector.convertProductToCartProduct(product)
            .map {
                it as CartProduct
            }
    }

    override fun getPromoLevel(): Int {
        return OrderHelperExtended.getPromoLevel()
    }

    override fun captureDeliveryHomeScreenInfo() {
        OrderHelper().captureDeliveryHomeScreenInfo()
    }

    override fun getCheckedOutOrderDisplayTitle(order : Order) : String{
        return OrderUtils().getCheckedOutOrderDisplay(order)
    }

    override fun getMenuSCList(): java.util.LinkedHashMap<java.util.Date?, java.util.List<String?>?> {
        return MenuCacheUtils().getMenuSCList()
    }

    override fun getMenuSCListCacheTimeForDisplay(): String {
        return MenuCacheUtils().getMenuSCListCacheTimeForDisplay()
    }

    override fun getCurrentCartFromHelper(): Cart? {
        return OrderHelper().cart
    }

    override fun getRemovedOrderLineItemFromHelper(): MutableList<OrderLineItem>? {
        return OrderHelperExtended().RemovedOrderLineItem
    }

    override fun getCategoryExcludedList(): ArrayList<Int?> {
        // categoryExcludedList must be set before this is called, or !! throws.
        return OrderHelperExtended.categoryExcludedList!!
    }

    override fun getDrink(): Drink{
        return OrderUtils().getDrink()
    }

    override fun setComplimentaryMealAdded(bool: Boolean) {
        OrderUtils().setComplimentaryMealAdded(boolean = bool)
    }

    override fun dataForNutrition(product : CartProduct, args : Array<String?>): String{
        return NutritionHelper().dataForNutrition(product,args)
    }

    override fun showMessage(message: String?) {
        // message must not be null; !! throws before anything is shown.
        OrderHelperExtended.showMessage(message!!)
    }

    override fun resetQRPlayWithFriendsOrder(){
        OrderUtilsKt.resetQRPlayWithFriendsOrder()
    }

    override fun fetchOrderHistory(channel: Int, version: Int) {
        OrderDataSourceConnector().fetchOrderHistory(channel, version)
    }

    override fun fetchFscDeliveryDetails() {
        FscDdpUtils().fetchFsCDeliveryAddressDetails()
    }

    override fun getDisplayTitle(): String {
        return FscDdpUtils().getDisplayTitle()
    }
}
