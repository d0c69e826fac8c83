package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.order_2_0.persistence.model.OrdersExceptionRealm

/**
 * Stores the message of the last failed order call in the orders storage.
 */
class OrdersExceptionRealmSaver : AbstractOrdersRealmSaver<OrdersExceptionRealm>(OrdersExceptionRealm::class.java)
