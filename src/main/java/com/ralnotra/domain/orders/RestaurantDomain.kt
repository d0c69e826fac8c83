package com.ralnotra.domain.orders

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.flows.Flow

/**
 * What the ordering screens ask of a restaurant: its order flow, whether it is open, and caching
 * its location.
 */
interface RestaurantDomain {
    fun getFlow(restaurant: Restaurant): Flow

    fun updateLocationCache(restaurant: Restaurant)

    fun isOpen(restaurant: Restaurant): Boolean
}
