/*
 * Holds one fee record that Jackson reads from JSON, with the active and applicable flags kept as
 * strings and an optional list of options.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

data class Fee(

    @JsonProperty("ID")
    var id: Int = 0,

    @JsonProperty("isActive")
    var isActive: String? = null,

    @JsonProperty("isApplicable")
    var isApplicable: String? = null,

    @JsonProperty("default")
    var defaultSelection: Int = 0,

    @JsonProperty("options")
    var options: List<FeeOption>? = null

)
