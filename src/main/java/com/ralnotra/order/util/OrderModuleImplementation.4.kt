package com.ralnotra.order.util

import android.view.View
import android.view.ViewGroup
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.datasource.RestaurantMenuDataSourceHelper
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import io.reactivex.Single

/**
 * Stateless facade: each OrderModuleInteractor call is passed to OrderHelper, OrderHelperExtended,
 * a data source or another module's interactor, with arguments and results unchanged.
 */
public open class OrderModuleImplementation : OrderModuleInteractor() {

    public override fun filterAllProducts(products: List<Product>?): List<Product> {
        return OrderHelper.filterAllProducts(products)
    }

    public override fun filterProducts(products: List<Product>?): List<Product> {
        return OrderHelper.filterProducts(products)
    }

    public override fun getAddedToOrderFadeOutTime(): Long {
        return OrderHelper.getAddedToOrderFadeOutTime()
    }

    public override fun getAndSavePaymentMethods() {
        OrderHelper.getAndSavePaymentMethods()
    }

    public override fun getAnyCategoryById(categoryId: Int): Single<MenuCategory>? {
        return RestaurantMenuDataSourceImpl().getAnyCategoryById(categoryId)
    }

    // Falls back to 0 when there is no current cart
    public override fun getCartStatus(): Int {
        return OrderingManager.getInstance().currentCart?.cartStatus ?: 0
    }

    /**
     * Delivery-specific values, including the pod type and deep links below, come from the
     * delivery module interactor.
     */
    public override fun getCategoryExcludedList(): ArrayList<Int>? {
        return DataSourceHelper.getDeliveryModuleInteractor().categoryExcludedList
    }

    public override fun getCategoryName(category: MenuCategory): String? {
        // The locale is read from the account profile on each call, so the name follows the
        // current locale.
        return RestaurantMenuDataSourceHelper().getLocalizedName(category.categoryNames, DataSourceHelper.getAccountProfileInteractor().currentLocale)
    }

    public override fun getCheckedOutOrderId(): String? {
        return OrderHelperExtended.getCheckedOutOrderId()
    }

    public override fun getCheckedOutOrder(): Single<Order>? {
        return OrderHelperExtended.getCheckedOutOrder()
    }

    public override fun getCheckedOutOrderNewIfExpired(): Single<Order>? {
        return OrderDataSourceConnector().getCheckedOutOrderNewIfExpired()
    }

    public override fun getChoiceDefaultQuantity(product: CartProduct, id: String?, maxQuantity: Int): Int {
        return OrderHelperExtended.getChoiceDefaultQuantity(product, id, maxQuantity)
    }

    public override fun getCompleteCartProduct(cartProduct: CartProduct): Single<CartProduct>? {
        return OrderDataSourceConnector().getCompleteCartProduct(cartProduct)
    }

    /**
     * flag and quantity are passed to the connector as given.
     */
    public override fun getCompleteCartProduct(cartProduct: CartProduct, flag: Boolean, quantity: Int): Single<CartProduct>? {
        return OrderDataSourceConnector().getCompleteCartProduct(cartProduct, flag, quantity)
    }

    public override fun getCompleteOrder(): Single<Order>? {
        return OrderDataSourceConnector().getCompleteOrder()
    }

    /**
     * A new OrderDataSourceConnector is built on every call, so no connector state carries over
     * between calls.
     */
    public override fun getCurrentCartFromStorage(): Single<Cart>? {
        return OrderDataSourceConnector().getCurrentCartFromStorage()
    }

    /**
     * Reads the cart held in memory by OrderingManager, synchronously and possibly null, unlike
     * the two Single-returning cart lookups.
     */
    public override fun getCurrentCart(): Cart? {
        return OrderingManager.getInstance().currentCart
    }

    /**
     * Goes through the basket helper interactor, not OrderingManager, so it may not return the
     * same cart as getCurrentCart.
     */
    public override fun getCurrentCartResponse(): Single<Cart>? {
        return DataSourceHelper.getBasketHelperInteractor().cart
    }

    public override fun getCurrentMenuTypeCalendarItem(restaurant: Restaurant): StoreMenuTypeCalendar? {
        return RestaurantDataSourceImpl().getCurrentMenuTypeCalendarItem(restaurant)
    }

    public override fun getCurrentPODType(): Int {
        return DataSourceHelper.getDeliveryModuleInteractor().currentPODType
    }

    /**
     * Returns only the id held by RestaurantMenuDataSourceImpl; getCurrentRestaurant returns the
     * full Restaurant from StoreHelper instead.
     */
    public override fun getCurrentRestaurantId(): Long? {
        return RestaurantMenuDataSourceImpl().currentRestaurant
    }

    public override fun getCurrentRestaurant(): Restaurant? {
        return StoreHelper.getCurrentRestaurant()
    }

    public override fun getDealSummaryTaxDisclaimerView(group: ViewGroup?): View? {
        return OrderHelperExtended.getDealSummaryTaxDisclaimerView(group)
    }

    public override fun getDefaultQuantity(item: RecipeItem): Int {
        return OrderHelperExtended.getDefaultQuantity(item)
    }

    public override fun getDeliveryCheckoutDeepLink(): String? {
        return DataSourceHelper.getDeliveryModuleInteractor().deliveryCheckoutDeepLink
    }

    public override fun getDeliveryOrderDeepLink(): String? {
        return DataSourceHelper.getDeliveryModuleInteractor().deliveryOrderDeepLink
    }

}
