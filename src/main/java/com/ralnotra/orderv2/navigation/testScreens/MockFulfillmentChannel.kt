/*
 * Pairs each mock fulfillment option with the channel string it stands for.
 */
package com.ralnotra.orderv2.navigation.testScreens

enum class MockFulfillmentChannel(val channel: String) {
    BAG("GMA_PICKUP"),
    TRAY("GMA_EATIN"),
    DELIVERY("GMA_DELIVERY")
}
