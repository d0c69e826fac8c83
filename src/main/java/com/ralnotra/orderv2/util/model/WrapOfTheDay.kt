package com.ralnotra.orderv2.util.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WrapOfTheDay(var id: String? = ""): Parcelable {
    companion object {
        /**
         * Only a null map gives null; any other map, even an empty one, gives an instance.
         */
        fun fromBackendModel(wrapOfTheDayMap: Map<String, String>?): WrapOfTheDay? {
            // The map's entries are not read; the id keeps its default.
            if (wrapOfTheDayMap != null)
            return WrapOfTheDay()
            return null
        }

    }
}
