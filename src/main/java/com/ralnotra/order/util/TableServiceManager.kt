package com.ralnotra.order.util

import com.ralnotra.androidsdk.restaurant.network.model.Area
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea
import com.ralnotra.order.presenter.TableServiceValidator

/**
 * Hands out the table-service validator. The answer comes from the restaurant's table-service
 * data: its TABLE_SERVICE facility and its TABLE_SERVICE area with the area's zones.
 */
object TableServiceManager {

    private val provider: TableServiceValidator = object : TableServiceValidator {

        /** Zone based: the table-service area defines at least one enabled zone. */
        override fun isZoneBasedTableService(restaurant: Restaurant): Boolean =
            tableServiceArea(restaurant)?.zones?.any { it.isEnable } == true

        /**
         * Tag based: the restaurant offers table service and has a table-service area without
         * enabled zones, so tables are found by their tag.
         */
        override fun isTagBasedTableService(restaurant: Restaurant): Boolean =
            restaurant.facilities?.contains(FulfillmentArea.StoreArea.TABLE_SERVICE.value) == true
                && tableServiceArea(restaurant) != null && !isZoneBasedTableService(restaurant)
    }

    private fun tableServiceArea(restaurant: Restaurant): Area? =
        restaurant.areas?.firstOrNull { it.areaType == FulfillmentArea.StoreArea.TABLE_SERVICE.value }

    @JvmStatic
    fun getTableServiceProvider(): TableServiceValidator = provider
}
