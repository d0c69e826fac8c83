package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.JsonObject

/**
 * JSON keys are the upper-case names; unknown keys are skipped and absent ones leave the field
 * null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AdditionalData(
        @JsonProperty("DEPOSIT") var deposit: Deposit? = null,
        @JsonProperty("FROZEN_BEEF") var frozenBeef: JsonObject? = null,
        @JsonProperty("WRAP_OF_THE_DAY") var wrapOfTheDay: Map<String, String>? = null,
        @JsonProperty("SUGAR_LEVY") var sugarLevy: SugarLevy? = null
)
