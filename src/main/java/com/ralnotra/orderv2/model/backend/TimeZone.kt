/*
 * Holds a zone's standard and daylight-saving UTC offsets in minutes, with the daylight-saving
 * start and end as unparsed strings; each field is bound by Jackson and defaults to null.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

data class TimeZone(

        @JsonProperty("standardTimeOffsetInMinutesFromUTC")
        val standardTimeOffsetInMinutesFromUTC: Int? = null,

        @JsonProperty("daylightSavingTimeOffsetInMinutesFromUTC")
        val daylightSavingTimeOffsetInMinutesFromUTC: Int? = null,

        @JsonProperty("daylightSavingTimeBegins")
        val daylightSavingTimeBegins: String? = null,

        @JsonProperty("daylightSavingTimeEnds")
        val daylightSavingTimeEnds: String? = null
)
