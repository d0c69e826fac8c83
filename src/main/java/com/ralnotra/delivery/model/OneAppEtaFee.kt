package com.ralnotra.delivery.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A delivery partner's estimate for an address: the serving restaurant and partner store, the
 * estimate id, when it was made and when it expires (ms), the delivery time (minutes) and fees
 * (or, from the flex option request, the estimated cost).
 */
@Parcelize
class OneAppEtaFee(
    var vendorStoreId: String? = null,
    var restaurantId: String? = null,
    var estimateId: String? = null,
    var estimatedAt: Long = 0,
    var expiresAt: Long = 0,
    var deliveryEta: Int = 0,
    var oneAppEtaFees: List<OneAppFee?>? = null,
    var addressLine2: String? = null,
    var placeId: String? = null,
    var estimatedCost: Double? = null
) : Parcelable
