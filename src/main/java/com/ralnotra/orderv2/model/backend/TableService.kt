/*
 * Carries table-service settings bound to JSON keys by Jackson: operating mode, minimum purchase
 * amount, zone, and two nested number ranges. Every field is nullable and defaults to null.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

data class TableService(
        @JsonProperty("operatingMode")
        var operatingMode: String? = null,

        @JsonProperty("minimumPurchaseAmount")
        var minimumPurchaseAmount: Int? = null,

        @JsonProperty("tableNumber")
        var tableNumber: TableNumber? = null,

        @JsonProperty("locatorNumber")
        var locatorNumber: LocatorNumber? = null,

        @JsonProperty("zone")
        var zone: String? = null
) {
    /**
     * Range of table numbers; LocatorNumber below has the same two fields but stays a separate
     * type.
     */
    data class TableNumber(

        @JsonProperty("minimumNumberValue")
        val minimumNumberValue: Int? = null,

        @JsonProperty("maximumNumberValue")
        val maximumNumberValue: Int? = null
    )

    data class LocatorNumber(

        @JsonProperty("minimumNumberValue")
        val minimumNumberValue: Int? = null,

        @JsonProperty("maximumNumberValue")
        val maximumNumberValue: Int? = null
    )
}
