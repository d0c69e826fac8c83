/*
 * Callback that reports a click selecting the given Restaurant as the store.
 */
package com.ralnotra.offer.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant

interface RestaurantFilterSelectStoreClick{
    fun onSelectStoreClick(restaurant:Restaurant)
}
