package com.ralnotra.orderv2.navigation.testScreens

import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryInformation

/**
 * Delivery details of a test order: none (NULL) for pick-up, or a delivery to the customer's door.
 */
enum class MockDeliveryInformation(val deliveryInformation: DeliveryInformation?) {
    NULL(null),
    DELIVERY(DeliveryInformation().apply {
        dropOffType = "HAND_TO_CUSTOMER"
        phoneNumber = "5555550100"
        deliveryRemarks = "Test delivery"
    });
}
