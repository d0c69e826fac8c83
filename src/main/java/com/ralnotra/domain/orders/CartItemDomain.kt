/*
 * Contract for converting a possibly null order's request cart into cart items.
 */
package com.ralnotra.domain.orders

import com.ralnotra.androidsdk.order_2_0.network.model.Order
import com.ralnotra.multiplatform.models.CartItem

interface CartItemDomain {
    fun toCartItems(recentOrder: Order?): List<CartItem>
}
