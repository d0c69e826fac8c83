/*
 * Maps one customization entry from JSON. The entry has an uppercase ID key, a type, a default and
 * nested option lists.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * id and defaultSelection fall back to 0 when their keys are absent. options is a list of integer
 * lists and stays null when it is missing.
 */
data class Customization(
        @JsonProperty("ID")
        var id: Long = 0,
        @JsonProperty("type")
        var type: String? = null,
        @JsonProperty("default")
        var defaultSelection: Int = 0,
        @JsonProperty("options")
        var options: List<List<Int>>? = null
)
