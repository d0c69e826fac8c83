/*
 * Delegates getRequest to RestaurantManager's static accessor, exposing it through the
 * RestaurantManagerDomain interface.
 */
package com.ralnotra.utils

import com.ralnotra.androidsdk.restaurant.RestaurantManager
import com.ralnotra.androidsdk.restaurant.network.factory.RestaurantRequest

class RestaurantManagerDomainImpl : RestaurantManagerDomain {
  override fun getRequest(): RestaurantRequest {
    return RestaurantManager.getRequest()
  }
}
