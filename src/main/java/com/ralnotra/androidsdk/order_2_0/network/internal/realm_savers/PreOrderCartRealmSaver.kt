package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.order_2_0.network.model.CartUpdateResult

/**
 * Stores the result of the last pre-order cart call (the cart) in the orders storage.
 */
class PreOrderCartRealmSaver : AbstractOrdersRealmSaver<CartUpdateResult>(CartUpdateResult::class.java)
