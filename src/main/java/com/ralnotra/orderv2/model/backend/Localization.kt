/*
 * Holds a list of strings and a map from numeric id to string lists, and turns one map entry into
 * a LookupItem by position.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

data class Localization(

    @JsonProperty("strings")
    var stringsList: List<String>? = null,

    @JsonProperty("lookup")
    var lookupList: Map<Long, List<String>>? = null

) {

    // Maps the positional lookup entry to a LookupItem; missing image path and first letter become "".
    fun getLookupMapped(id: Long): LookupItem? {
        // Gives null when the map is absent or has no entry for the id.
        val list = lookupList?.get(id) ?: return null
        // Elements past index 4 are ignored, and a two-element list leaves longNameId null.
        return LookupItem(
            list.getOrNull(0),
            list.getOrNull(1),
            list.getOrNull(2),
            list.getOrNull(3) ?: "",
            list.getOrNull(4) ?: ""
        )
    }

    data class LookupItem(
        val nameId: String? = null,

        val shortNameId: String? = null,

        val longNameId: String? = null,

        val imagePath: String? = null,

        val firstLetter: String? = null

    )

}
