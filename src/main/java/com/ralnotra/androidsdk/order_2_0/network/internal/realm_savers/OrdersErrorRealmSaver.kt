package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.order_2_0.persistence.model.OrdersErrorsRealm

/**
 * Stores the error of the last order call in the orders storage.
 */
class OrdersErrorRealmSaver : AbstractOrdersRealmSaver<OrdersErrorsRealm>(OrdersErrorsRealm::class.java)
