package com.ralnotra.delivery.enums

/**
 * How an order reaches the guest: picked up at the restaurant or delivered.
 */
enum class FulfillmentType {
    PICKUP,
    DELIVERY
}
