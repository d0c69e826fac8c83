/*
 * Bundles a cart, a restaurant and an order summary component state as read-only values; the class
 * is open for subclassing.
 */
package com.ralnotra.orderv2.summary

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.orders.OrderSummaryComponentState

open class OrderSummaryData(
    val cart: Cart,
    val restaurant: Restaurant,
    val orderSummaryComponentState: OrderSummaryComponentState)
