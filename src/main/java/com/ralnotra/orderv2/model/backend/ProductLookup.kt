/*
 * Holds one product's lookup record as mapped by Jackson; only type lacks a default, so it must be
 * supplied.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductLookup(
    @JsonProperty("ID") var id: Long = 0,
    @JsonProperty("type") var type: String,
    @JsonProperty("base") var base: List<Int>? = null,
    @JsonProperty("customizations") var customizations: List<Customization>? = null,
    @JsonProperty("choices") var choices: List<Choices>? = null,
)
