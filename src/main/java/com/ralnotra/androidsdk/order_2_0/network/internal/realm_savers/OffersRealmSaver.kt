/*
 * Concrete saver that stores and reads Offers through the orders module's storage.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.order_2_0.network.model.Offers

class OffersRealmSaver: AbstractOrdersRealmSaver<Offers>(Offers::class.java)
