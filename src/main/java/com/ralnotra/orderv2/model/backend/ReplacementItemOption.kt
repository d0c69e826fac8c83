package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The option that replaces a product's own while a modification is active.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReplacementItemOption(
    @JsonProperty("ID") var id: String? = null,
    @JsonProperty("price") var price: Long? = null,
    @JsonProperty("minEnergy") var minEnergy: Long? = null,
    @JsonProperty("maxEnergy") var maxEnergy: Long? = null
)
