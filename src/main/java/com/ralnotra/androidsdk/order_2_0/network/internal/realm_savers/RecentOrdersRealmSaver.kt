package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.order_2_0.network.model.RecentOrders

/**
 * Stores the customer's recent orders in the orders storage.
 */
class RecentOrdersRealmSaver : AbstractOrdersRealmSaver<RecentOrders>(RecentOrders::class.java)
