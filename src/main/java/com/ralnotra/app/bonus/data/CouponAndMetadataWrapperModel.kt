/*
 * Holds a coupon response with its bonus metadata, and counts as valid only once both are set.
 */
package com.ralnotra.app.bonus.data

class CouponAndMetadataWrapperModel {
    var coupon: CouponsResponse? = null
    var metadata: BonusMetadataModel? = null

    val isValid: Boolean
        get() = metadata != null && coupon != null
}
