/*
 * Holds a coupon list response: its coupon version, base URL and coupons, plus a hash stored in
 * the HashModel field that also serves as the VersionedModel version.
 */
package com.ralnotra.app.bonus.data

import com.ralnotra.app.campaigns.data.VersionedModel
import java.util.Collections

class CouponsResponse(
    @JvmField var couponVersion: String?,
    hash: String?,
    @JvmField var coupons: List<CouponModel>?,
    @JvmField var baseURL: String?
) : HashModel(), VersionedModel {

    init {
        // The hash field is inherited from HashModel
        this.hash = hash
    }

    companion object {
        /**
         * One shared instance with empty strings and an empty coupon list.
         */
        @JvmField
        val EMPTY_RESPONSE = CouponsResponse("", "", Collections.emptyList(), "")
    }

    /**
     * Reports the hash, not couponVersion, as the version.
     */
    override fun version(): String? {
        return hash
    }
}
