/*
 * Holds the restaurant ID and time zone that Jackson reads from JSON. Both values stay null when
 * their keys are missing.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

data class Configuration(
        @JsonProperty("restaurantID")
        var restaurantId: Int? = null,
        @JsonProperty("timeZone")
        var timeZone: TimeZone? = null

)
