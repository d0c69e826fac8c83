package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult

/**
 * Stores the result of the last order call (the order) in the orders storage.
 */
class OrderRealmSaver : AbstractOrdersRealmSaver<OrderUpdateResult>(OrderUpdateResult::class.java)
