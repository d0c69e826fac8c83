/*
 * Holds the min and max bounds read from a donation's custom object.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both bounds are strings that stay null when missing.
 */
data class DonationCustom(
        @JsonProperty("min")
        var min: String? = null,
        @JsonProperty("max")
        var max: String? = null
)
