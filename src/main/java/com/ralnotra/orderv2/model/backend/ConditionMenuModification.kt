/*
 * Maps JSON for a menu modification, holding an isActive string, additional data and a replacement
 * item option.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing, and missing keys leave their fields null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ConditionMenuModification(
    @JsonProperty("isActive") var isActive: String? = null,
    @JsonProperty("additionalData") var additionalData: AdditionalData? = null,
    @JsonProperty("replacementItemOption") var replacementItemOption:ReplacementItemOption? = null

)
