package com.ralnotra.order.datasource

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import io.reactivex.Single

/**
 * The menu of the selected restaurant: its catalog, categories, menu types and products.
 */
interface RestaurantMenuDataSource {

    /**
     * Loads the catalog of the restaurant: the outage product codes are left out of the menu and
     * the offer buckets are the fulfilment-specific parts of the menu.
     */
    fun getRestaurantMenu(restaurantId: Long, forceRefresh: Boolean, outageProductCodes: List<String>?,
                          offerBuckets: List<Map<String, *>>?): Single<Boolean>

    fun getCurrentRestaurant(): Long?

    fun getMenuTypes(): Single<List<MenuType>>

    fun getMenuCategories(forceRefresh: Boolean): Single<List<MenuCategory>>

    fun getProductsByIds(productIds: IntArray): Single<List<Product>>

    fun getProduct(productId: Int): Single<Product>

    fun getCartProduct(product: Product): Single<CartProduct>

    fun updateRestaurantCatalog(restaurantId: Long): Single<Boolean>

    fun saveOutageProductCodes(restaurantId: Long, outageProductCodes: List<String>?): Single<Boolean>
}
