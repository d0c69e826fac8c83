/*
 * Binds a deposit's amount, code and description from uppercase JSON keys.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three fields default to null, so absent keys stay null. amount and code hold Long values.
 */
data class Deposit(
        @JsonProperty("AMOUNT")
        var amount: Long? = null,
        @JsonProperty("CODE")
        var code: Long? = null,
        @JsonProperty("DESCRIPTION")
        var description: String? = null
)
