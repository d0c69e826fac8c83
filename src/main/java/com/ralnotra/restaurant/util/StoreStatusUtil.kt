package com.ralnotra.restaurant.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.order.util.StoreStatusHelper

/**
 * The opening state that the store list shows for a store.
 */
object StoreStatusUtil {

    /**
     * Whether the store is open now, with today's hours and, when closed, when it opens again; from
     * the restaurant's own opening hours (Integer.MIN_VALUE as the pod), the lobby's when only the
     * lobby is configured as well.
     */
    @JvmStatic
    fun calculateStoreOpenCloseTiming(restaurant: Restaurant, isLobbyOnlyEnabled: Boolean): StoreStatusInfo? =
        StoreStatusHelper.isStoreClosedBasedOnInfo(Integer.MIN_VALUE, restaurant)
}
