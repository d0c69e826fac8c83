package com.ralnotra.oneappdelivery.model

/**
 * A country of the delivery phone number: its code (e.g. "US"), name and dial code (e.g. "+1").
 * Persisted as it is.
 */
class CountryCodes {
    @JvmField var code: String? = null
    @JvmField var countryName: String? = null
    @JvmField var dialCode: String? = null

    fun setCode(value: String?) {
        this.code = value
    }

    fun setCountryName(value: String?) {
        this.countryName = value
    }

    fun setDialCode(value: String?) {
        this.dialCode = value
    }
}
