/*
 * Same JSON keys as ChoiceMenu, but id is an Int and groups hold Menu objects.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

data class ChoiceMenuLookup(
    @JsonProperty("ID")
    var id: Int? = null,
    @JsonProperty("items")
    var items: List<Long>? = null,
    @JsonProperty("groups") var groups: List<Menu>? = null
)
