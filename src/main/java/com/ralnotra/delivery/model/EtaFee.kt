package com.ralnotra.delivery.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The delivery estimate for an address: the serving restaurant and partner store, the delivery
 * time range (minutes) and the fee.
 */
@Parcelize
class EtaFee(
    var restaurantId: String? = null,
    var vendorStoreId: String? = null,
    var name: String? = null,
    var minEta: Int = 0,
    var maxEta: Int = 0,
    var currencyCode: String? = null,
    var formattedPrice: String? = null,
    var isAdjustedFee: Boolean = false
) : Parcelable
