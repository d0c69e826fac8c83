package com.ralnotra.domain.orders

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.mcdcoreapp.order.model.PointOfDeliveryLevel
import com.ralnotra.mcdcoreapp.order.ordersv2.PointOfDelivery

/**
 * Point-of-delivery selection at check-in: which points of delivery the selected restaurant
 * offers now, split by selection level.
 */
interface PODSelectionDomain {
    fun getRestaurant(): Restaurant

    fun getAvailablePointsOfDelivery(): List<PointOfDelivery>

    fun filterPointsOfDeliveryByLevel(
        pointOfDeliveryLevel: PointOfDeliveryLevel,
        pointOfDeliveryList: List<PointOfDelivery>
    ): List<PointOfDelivery>

    fun getOrderFlowSubstring(orderFlowDomain: OrderFlowDomain): String

    fun getCloseOpenTimeText(): String
}
