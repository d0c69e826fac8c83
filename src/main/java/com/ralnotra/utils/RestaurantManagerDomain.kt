package com.ralnotra.utils

import com.ralnotra.androidsdk.restaurant.network.factory.RestaurantRequest

/**
 * Gives the restaurant SDK's request through an injectable interface.
 */
interface RestaurantManagerDomain {
    fun getRequest(): RestaurantRequest
}
