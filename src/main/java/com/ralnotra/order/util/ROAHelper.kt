package com.ralnotra.order.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import io.reactivex.Single

/**
 * The ready-on-arrival order's restaurant.
 */
object ROAHelper {

    /**
     * The restaurant where the checked-out order was placed; the current restaurant when the order
     * names none; an error without either.
     */
    @JvmStatic
    fun getROAOrderPlacedRestaurantInstance(): Single<Restaurant> {
        val storeId = FoundationalOrderManager.getCurrentCheckedOutOrder()?.baseCart?.storeId?.toLongOrNull()
        if (storeId != null) {
            return RestaurantDataSourceImpl().getRestaurantById(storeId)
        }
        val current = DataSourceHelper.getStoreHelper()?.currentRestaurant
        return if (current != null) Single.just(current) else Single.error(McDException(-1))
    }
}
