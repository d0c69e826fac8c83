/*
 * Holds one quantity and amount pair, both kept as nullable strings.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

data class FeeOption(

    @JsonProperty("quantity")
    var quantity: String? = null,

    @JsonProperty("amount")
    var amount: String? = null

)
