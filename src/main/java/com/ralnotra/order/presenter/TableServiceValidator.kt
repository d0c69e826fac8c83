package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant

/**
 * Tells how a restaurant numbers its table service: by zone, by table tag, or (neither) by the
 * plain table service id.
 */
interface TableServiceValidator {

    fun isZoneBasedTableService(restaurant: Restaurant): Boolean

    fun isTagBasedTableService(restaurant: Restaurant): Boolean
}
