/*
 * Serializable name, size and image strings used by menus and groups.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable

@Serializable
data class RichLocalization(
        val genericName: String,
        val sizeName: String,
        val name: String,
        val image: String,
        val sizeSymbol: String
) {
    companion object {
        /**
         * Builds a fresh instance with all five fields empty.
         */
        fun getEmpty(): RichLocalization {
            return RichLocalization("", "", "", "", "")
        }
    }
}
