package com.ralnotra.restaurant.util

import com.ralnotra.restaurant.model.RestaurantFilterModel

/**
 * Keeps the store lists of the store selection screens in step with the guest's favourites.
 */
object StoreHelper {

    /**
     * Each store of the list that is among the favourites (same restaurant id) takes the
     * favourite's entry and is marked a favourite.
     */
    @JvmStatic
    fun compareAndUpdateFavriteStoresInList(stores: List<RestaurantFilterModel>?, favourites: List<RestaurantFilterModel>?) {
        if (stores.isNullOrEmpty() || favourites.isNullOrEmpty()) {
            return
        }
        val favouritesById = favourites.filter { it.restaurant != null }.associateBy { it.restaurant.id }
        for (store in stores) {
            val favourite = favouritesById[store.restaurant?.id ?: continue] ?: continue
            store.restaurantFavoriteModel = favourite.restaurantFavoriteModel
            store.restaurant.setFavorite(true)
        }
    }
}
