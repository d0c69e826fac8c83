/*
 * Maps a donation setting from JSON and nests its bounds in a DonationCustom read from the key
 * custom.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * isActive and isApplicable hold strings, not Booleans, so callers compare them as text. id
 * defaults to 0.
 */
data class Donation(
        @JsonProperty("ID")
        var id: Int = 0,
        @JsonProperty("isActive")
        var isActive: String? = null,
        @JsonProperty("isApplicable")
        var isApplicable: String? = null,
        @JsonProperty("custom")
        var donations: DonationCustom? = null
)
