package com.ralnotra.orderv2

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant

/**
 * Holds the restaurant that the order screens work with.
 */
class RestaurantRepo {
    companion object {
        private var restaurant: Restaurant? = null

        fun getRestaurant(): Restaurant? = restaurant

        fun setRestaurant(restaurant: Restaurant?) {
            this.restaurant = restaurant
        }
    }
}
