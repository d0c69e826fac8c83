package com.ralnotra.oneappdelivery.model

/**
 * A country of the delivery phone number: its code (e.g. "US"), name and dial code (e.g. "+1").
 * Persisted as it is.
 */
class CountryCodes {
    var code: String? = null
    var countryName: String? = null
    var dialCode: String? = null
}
