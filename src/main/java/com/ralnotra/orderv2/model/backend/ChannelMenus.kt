/*
 * Jackson maps one restaurant's menu JSON onto this class, with the localizations and channels
 * maps keyed by string.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only localizations and channels have no default, so every construction must supply both.
 */
data class ChannelMenus(
    @JsonProperty("restaurantID")
    var retaurantId: Long? = null,
    @JsonProperty("pricing")
    var pricing: String? = null,
    @JsonProperty("currency")
    var currency: Currency? = null,
    @JsonProperty("localizations")
    var localizations: Map<String,Localization>,
    @JsonProperty("channels")
    var channels: Map<String,Channel>
)
