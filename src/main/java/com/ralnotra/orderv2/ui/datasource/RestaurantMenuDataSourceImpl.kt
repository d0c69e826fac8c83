/*
 * Reads the current restaurant id from the OrderingManager instance taken at construction; the id
 * may be null.
 */
package com.ralnotra.orderv2.ui.datasource

import com.ralnotra.androidsdk.ordering.OrderingManager

class RestaurantMenuDataSourceImpl : RestaurantMenuDataSource {

    private var orderingManager: OrderingManager = OrderingManager.getInstance()

    fun getRestaurantId(): Long? {
        return orderingManager.currentRestaurant
    }
}
