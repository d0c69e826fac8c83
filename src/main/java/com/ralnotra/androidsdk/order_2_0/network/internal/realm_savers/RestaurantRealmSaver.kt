package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant

/**
 * Keeps the restaurant the customer orders from in the restaurant storage.
 */
class RestaurantRealmSaver : AbstractRestaurantRealmSaver<Restaurant>(Restaurant::class.java) {

    /**
     * Stores [restaurant] in place of the one stored before.
     */
    fun saveRestaurant(restaurant: Restaurant) {
        hasStoredItems()
        save(restaurant)
    }

    /**
     * @return the stored restaurant, or null when none is stored.
     */
    fun getSavedRestaurant(): Restaurant? = getFirst()
}
