/*
 * Jackson model for a channel's menus plus maps that look up conditional modifications, products
 * and choice menus by key.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored. Keys of choiceMenuLookup are parsed as Long, so a non-numeric key
 * fails.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Channel(
		@JsonProperty("menus") var menus: List<Menu>? = null,
		@JsonProperty("conditionalMenuModificationsLookup") var conditionalMenuModificationsLookup: Map<String, List<ConditionMenuModification>>? = null,
		@JsonProperty("productLookup") var productLookup: Map<String, ProductLookup>? = null,
		@JsonProperty("choiceMenuLookup") var choiceMenuLookup: Map<Long, ChoiceMenu>? = null)
