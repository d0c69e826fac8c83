/*
 * Maps JSON holding an ID, a mode string, adjust strings and item IDs.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "defaults" fills the property named choices.
 */
data class Choices(
    @JsonProperty("ID")
    var id: Long? = null,
    @JsonProperty("mode")
    var mode: String? = null,
    @JsonProperty("adjust")
    var adjust: List<String>? = null,
    @JsonProperty("defaults")
    var choices: List<Long>? = null
)
