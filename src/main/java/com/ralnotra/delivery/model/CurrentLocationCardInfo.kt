package com.ralnotra.delivery.model

/**
 * The address lines shown on the current-location card.
 */
class CurrentLocationCardInfo {
    var addressInfo: String? = null
    var countryInfo: String? = null
    var postalCode: String? = null
}
