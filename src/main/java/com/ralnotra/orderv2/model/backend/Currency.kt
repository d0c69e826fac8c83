/*
 * Carries the currency display settings that Jackson reads from JSON keys of the same names.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable and defaults to null, so a missing key leaves it null and callers must
 * check it before formatting an amount.
 */
data class Currency(
        @JsonProperty("symbol")
        var symbol: String? = null,
        @JsonProperty("decimalDigits")
        var decimalDigits: Int? = null,
        @JsonProperty("decimalSeparator")
        var decimalSeparator: String? = null,
        @JsonProperty("thousandSeparator")
        var thousandSeparator: String? = null
)
