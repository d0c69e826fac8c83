/*
 * Pairs a raw token value of any type with optional description text.
 */
package com.ralnotra.dsl.library.model

import com.google.gson.annotations.SerializedName

data class JSONTokenItem(
    internal val value: Any?,
    @SerializedName("description")
    internal val additionalInfo: String?
)
