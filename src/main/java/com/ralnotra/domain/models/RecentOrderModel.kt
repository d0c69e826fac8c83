/*
 * Bundles a recent order with its converted cart items and with mutable display and availability
 * state.
 */
package com.ralnotra.domain.models

import com.ralnotra.androidsdk.order_2_0.network.model.Order
import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.multiplatform.models.LightProduct

/**
 * As a data class, its equals and hashCode include the var fields, so changing any flag changes
 * equality.
 */
data class RecentOrderModel(
    val orderId: String,
    val recentOrder: Order,
    val cartItems: List<CartItem>,
    var products: List<LightProduct>?,
    var orderImage: String?,
    var defaultProductName: String?,
    var isItemsUnavailable: Boolean = false,
    var isItemsInOutage: Boolean = false,
    var isDayPartUnavailable: Boolean = false,
    var isAllItemsInOutage: Boolean = false,
    var isProductNotAvailableForOrdering: Boolean = false,
    var isFavoritesCompared: Boolean = false,
    var isAllItemsUnavailable: Boolean = false
)
