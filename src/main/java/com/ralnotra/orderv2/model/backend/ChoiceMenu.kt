/*
 * Maps choice menu JSON with item IDs and nested groups of the same type, forming a tree.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

data class ChoiceMenu(
    @JsonProperty("ID")
    var id: Long? = null,
    @JsonProperty("items")
    var items: List<Long>? = null,
    @JsonProperty("groups")
    var groups: List<ChoiceMenu>? = null
)
