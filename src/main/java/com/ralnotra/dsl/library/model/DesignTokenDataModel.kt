/*
 * Token record whose additionalInfo Gson reads from the JSON "description" field, and which
 * converts itself into a DSLDebugToken for display.
 */
package com.ralnotra.dsl.library.model

import androidx.annotation.VisibleForTesting
import com.google.gson.annotations.SerializedName

@VisibleForTesting
data class DesignTokenDataModel (
    internal val name: String,
    internal val type: DesignTokenType,
    @SerializedName("description") internal val additionalInfo: String?,
    internal val setName: String,
    internal val setType: TokenSetType,
    internal val value: String? = null,
    internal val complexValue: Any? = null
) {
    /**
     * Uses setType.value as the debug mode, turns a null additionalInfo into an empty string for
     * both the description and the plain info, and passes value into both value slots.
     */
    fun toDSLDebugToken() : DSLDebugToken {
        return DSLDebugToken(
            type,
            value,
            setType.value,
            additionalInfo ?: "",
            additionalInfo ?: "",
            value,
            complexValue,
            name
        )
    }
}
