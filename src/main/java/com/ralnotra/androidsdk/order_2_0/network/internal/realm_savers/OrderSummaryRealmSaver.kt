package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.order_2_0.network.model.OrderSummary

/**
 * Stores order summaries in the orders storage.
 */
class OrderSummaryRealmSaver : AbstractOrdersRealmSaver<OrderSummary>(OrderSummary::class.java)
