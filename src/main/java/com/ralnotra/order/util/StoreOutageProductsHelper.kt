package com.ralnotra.order.util

import com.ralnotra.mcdcoreapp.common.model.FilterStoreOutageProducts
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import android.util.SparseArray
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import io.reactivex.Single

/**
 * The products that a restaurant has run out of (its outage product codes), kept per restaurant,
 * and whether the menu shows them as sold out.
 */
object StoreOutageProductsHelper {

    private val outageProductCodes = SparseArray<List<String>>()

    /**
     * Keeps the outage codes of the restaurant; a null list clears them.
     */
    @JvmStatic
    fun cacheStoreOutageProductCodes(storeId: Int, codes: List<String>?) {
        synchronized(outageProductCodes) {
            if (codes == null) {
                outageProductCodes.remove(storeId)
            } else {
                outageProductCodes.put(storeId, ArrayList(codes))
            }
        }
    }

    @JvmStatic
    fun getOutageProductCodes(storeId: Long): List<String> =
        synchronized(outageProductCodes) { outageProductCodes.get(storeId.toInt()) ?: emptyList() }

    /**
     * The outage codes that the restaurant's catalog states, or those kept for it when its catalog
     * names none.
     */
    @JvmStatic
    fun getOutageProductCodes(restaurant: Restaurant): List<String> {
        val catalog = restaurant.catalog
        if (catalog != null && AppCoreUtils.isNotEmpty(catalog.outageProductCodes)) {
            return catalog.outageProductCodes
        }
        return getOutageProductCodes(restaurant.id)
    }

    /**
     * Whether the market shows out-of-stock products as sold out instead of hiding them.
     */
    @JvmStatic
    fun isShowProductsOutage(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.showProductsOutage")

    /**
     * True when the product code is out of stock at the current restaurant.
     */
    @JvmStatic
    fun isProductCodeInOutage(productCode: String?): Boolean {
        if (productCode == null) return false
        val restaurantId = DataSourceHelper.getStoreHelper()?.currentRestaurant?.id ?: return false
        return getOutageProductCodes(restaurantId).contains(productCode)
    }

    /**
     * A product is sold out when the catalog marks it so or its code is in the restaurant's
     * outage list.
     */
    @JvmStatic
    fun isProductSoldOut(product: Product?): Boolean =
        product != null && (product.isSoldOut || isProductCodeInOutage(product.id.toString()))

    /** Splits customised products into those the restaurant has in stock and those it has not. */
    @JvmStatic
    fun prepareFilteredOutageCartProductWrapper(wrappers: List<CartProductWrapper>?): FilterStoreOutageProducts<CartProductWrapper> {
        val filtered = FilterStoreOutageProducts<CartProductWrapper>()
        val (outage, available) = (wrappers ?: emptyList()).partition { isProductSoldOut(it.cartProduct?.product) }
        filtered.availableProducts = available
        filtered.outageProducts = outage
        return filtered
    }

    /**
     * Stores the outage codes of the restaurant and reports whether any product is out of stock.
     */
    @JvmStatic
    fun updateOutageCode(storeId: Long, outageCodes: List<String>?): Single<Boolean> {
        cacheStoreOutageProductCodes(storeId.toInt(), outageCodes)
        return Single.just(AppCoreUtils.isNotEmpty(outageCodes))
    }

    /**
     * Reads the restaurant again and keeps the outage codes of its catalog.
     */
    @JvmStatic
    fun fetchAndUpdateOutageProductCodes(storeId: Long?): Single<Boolean> {
        if (storeId == null) return Single.just(false)
        return RestaurantDataSourceImpl().getRestaurant(storeId.toInt()).map { restaurant ->
            val codes = restaurant.catalog?.outageProductCodes
            cacheStoreOutageProductCodes(storeId.toInt(), codes)
            AppCoreUtils.isNotEmpty(codes)
        }
    }
}
