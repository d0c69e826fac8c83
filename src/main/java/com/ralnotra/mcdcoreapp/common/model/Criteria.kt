package com.ralnotra.mcdcoreapp.common.model

import com.google.gson.annotations.SerializedName

/**
 * When and to whom a hero or promo shows: its audience, rank, event ("register", ...), impressions,
 * app-open range and date windows.
 */
class Criteria {
    @SerializedName("audience")
    var audience: Int = 0
    @SerializedName("rank")
    var rank: Int = 0
    @SerializedName("firstTimeUse")
    var firstTimeUse: Boolean? = null
    @SerializedName("numberOfImpressions")
    var numberOfImpressions: Int = 0
    @SerializedName("events")
    var events: String? = null
    @SerializedName("appOpenStartCount")
    var appOpenStartCount: Int = 0
    @SerializedName("appOpenEndCount")
    var appOpenEndCount: Int = 0
    @SerializedName("dates")
    var dates: List<DateFormat>? = null
}
