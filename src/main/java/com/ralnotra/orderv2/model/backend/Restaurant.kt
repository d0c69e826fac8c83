package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The restaurant's menu document: its id, channel menus and configuration.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Restaurant(
    @JsonProperty("restaurantID") var restaurantId: Long? = null,
    @JsonProperty("channelMenus") var channelMenus: ChannelMenus? = null,
    @JsonProperty("configuration") var configuration: Configuration? = null
)
