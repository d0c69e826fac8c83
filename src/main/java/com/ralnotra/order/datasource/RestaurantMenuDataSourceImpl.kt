package com.ralnotra.order.datasource

import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.LocalAvailability
import com.ralnotra.androidsdk.ordering.network.model.catalog.MarketConfiguration
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.catalog.StoreOutageProduct
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.order.util.StoreOutageProductsHelper
import io.reactivex.Single

/**
 * The menu of the selected restaurant, read through the ordering SDK.
 */
open class RestaurantMenuDataSourceImpl : RestaurantMenuDataSource {

    private val orderingManager: OrderingManager = OrderingManager.getInstance()

    /**
     * The id of the restaurant whose menu the ordering SDK holds, or null before one is loaded.
     */
    override fun getCurrentRestaurant(): Long? = orderingManager.currentRestaurant

    fun getRestaurantId(): Long? = orderingManager.currentRestaurant

    override fun getRestaurantMenu(restaurantId: Long, forceRefresh: Boolean, outageProductCodes: List<String>?,
                                   offerBuckets: List<Map<String, *>>?): Single<Boolean> {
        StoreOutageProductsHelper.cacheStoreOutageProductCodes(restaurantId.toInt(), outageProductCodes)
        return orderingManager.setCurrentRestaurant(restaurantId)
            .flatMap { orderingManager.loadMenu(restaurantId, forceRefresh, offerBuckets) }
    }

    /**
     * Loads the menu of the restaurant with its offer buckets, leaving its known outages as they are.
     */
    fun fetchRestaurantMenu(restaurantId: Long, forceRefresh: Boolean, offerBuckets: List<Map<String, *>>?): Single<Boolean> =
        orderingManager.setCurrentRestaurant(restaurantId)
            .flatMap { orderingManager.loadMenu(restaurantId, forceRefresh, offerBuckets) }

    /**
     * The catalog of a restaurant, loaded the same way as [getRestaurantMenu].
     */
    fun getRestaurantCatalog(restaurantId: Long, forceRefresh: Boolean, outageProductCodes: List<String>?,
                             offerBuckets: List<Map<String, *>>?): Single<Boolean> =
        getRestaurantMenu(restaurantId, forceRefresh, outageProductCodes, offerBuckets)

    /**
     * The catalog of a restaurant, loaded with the products it is out of: the known store outages and
     * the products its local availability marks as unavailable.
     */
    fun getRestaurantCatalogWithOutages(restaurantId: Long, forceRefresh: Boolean, localAvailability: List<LocalAvailability>,
                                        currentOutages: List<StoreOutageProduct>): Single<Boolean> {
        val outageCodes = (currentOutages.map { it.productCode } + localAvailability.filter { !it.isAvailable }.map { it.productCode })
            .distinct().map { it.toString() }
        return getRestaurantMenu(restaurantId, forceRefresh, outageCodes, null)
    }

    /**
     * Reloads the catalog of the restaurant with the outage codes and offer buckets known for it.
     */
    override fun updateRestaurantCatalog(restaurantId: Long): Single<Boolean> {
        val restaurant = DataSourceHelper.getStoreHelper()?.currentRestaurant
        val outageCodes = if (restaurant != null && restaurant.id == restaurantId)
            StoreOutageProductsHelper.getOutageProductCodes(restaurant) else StoreOutageProductsHelper.getOutageProductCodes(restaurantId)
        return getRestaurantMenu(restaurantId, true, outageCodes, null)
    }

    override fun saveOutageProductCodes(restaurantId: Long, outageProductCodes: List<String>?): Single<Boolean> {
        StoreOutageProductsHelper.cacheStoreOutageProductCodes(restaurantId.toInt(), outageProductCodes)
        return Single.just(true)
    }

    override fun getMenuTypes(): Single<List<MenuType>> = orderingManager.menuTypes

    override fun getMenuCategories(forceRefresh: Boolean): Single<List<MenuCategory>> =
        orderingManager.getMenuCategories(forceRefresh)

    fun getMenuCategoryById(categoryId: Int): Single<MenuCategory> = orderingManager.getMenuCategory(categoryId, true)

    /**
     * A category of any level of the menu, looked up by its code.
     */
    fun getAnyCategoryById(categoryId: Int): Single<MenuCategory> = orderingManager.getMenuCategoryByCode(categoryId)

    override fun getProductsByIds(productIds: IntArray): Single<List<Product>> = orderingManager.getProductsByIds(productIds)

    override fun getProduct(productId: Int): Single<Product> = orderingManager.getProduct(productId)

    fun getProductDetails(productId: Int): Single<Product> = orderingManager.getProduct(productId)

    override fun getCartProduct(product: Product): Single<CartProduct> = orderingManager.toCartProduct(product)

    fun convertProductToCartProduct(product: Product): Single<CartProduct> = orderingManager.toCartProduct(product)

    fun getMarketCatalog(): Single<MarketConfiguration> = orderingManager.marketConfiguration

    fun cancelOrder(): Single<Boolean> = orderingManager.deleteCurrentOrder()

    /**
     * Sends the ROA order that waits at the counter to the kitchen by checking the basket out
     * again for the restaurant that holds it.
     */
    fun completeRoaKitchenOrder(): Single<Boolean> = orderingManager.validateBasket()

    /**
     * Keeps the basket of an order whose release failed, so the guest can retry the check-in.
     */
    fun retainBasket(): Single<Boolean> = orderingManager.isBasketReady()
}
