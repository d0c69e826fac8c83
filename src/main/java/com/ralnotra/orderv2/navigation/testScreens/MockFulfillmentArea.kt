/*
 * Maps each FulfillmentArea to the store-area object and channel string a test order needs. Both
 * are computed once per constant when the enum is initialized.
 */
package com.ralnotra.orderv2.navigation.testScreens

import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea

/**
 * The store areas a test order can be fulfilled at, one per FulfillmentArea.
 */
enum class MockFulfillmentArea(fulfillmentArea: FulfillmentArea) {
    FRONT_COUNTER(FulfillmentArea.LobbyPickup),
    DRIVE_THRU(FulfillmentArea.DriveThrough),
    CURBSIDE(FulfillmentArea.Curbside),
    TABLE_SERVICE(FulfillmentArea.TableService),
    DELIVERY(FulfillmentArea.Delivery);

    /**
     * Holds only the storeArea value, and every user of a constant shares this one instance.
     */
    val orderFulfillmentArea: OrderFulfillmentArea =
        OrderFulfillmentArea().apply { storeArea = fulfillmentArea.storeArea.value }

    val channel: String = fulfillmentArea.channel.channelString
}
