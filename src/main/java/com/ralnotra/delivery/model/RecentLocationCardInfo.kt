/*
 * Holds three nullable lines for a recent-address card, shaped like CurrentLocationCardInfo:
 * @JvmField fields, which get no generated accessors, plus explicit setters.
 */
package com.ralnotra.delivery.model

/**
 * The address lines shown on a recent-address card.
 */
class RecentLocationCardInfo {
    @JvmField var addressInfo: String? = null
    @JvmField var countryInfo: String? = null
    @JvmField var postalCode: String? = null

    fun setAddressInfo(value: String?) {
        this.addressInfo = value
    }

    fun setCountryInfo(value: String?) {
        this.countryInfo = value
    }

    fun setPostalCode(value: String?) {
        this.postalCode = value
    }
}
