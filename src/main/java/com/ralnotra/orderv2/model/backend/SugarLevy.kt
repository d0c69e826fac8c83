package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The SUGAR_LEVY entry of a modification's additional data, read from its upper-case keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SugarLevy(
    @JsonProperty("AMOUNT") var amount: String? = null,
    @JsonProperty("DISCLAIMER") var disclaimer: String? = null
)
