package com.ralnotra.delivery.model

/**
 * The address lines shown on a recent-address card.
 */
class RecentLocationCardInfo {
    var addressInfo: String? = null
    var countryInfo: String? = null
}
