/*
 * Debug helpers that list the token type titles and collect the distinct names of one token type
 * across every token set held by the shared DSL view model.
 */
package com.ralnotra.dsl.library.model

import com.ralnotra.dsl.library.viewmodel.DSL

object DSLDebug {
    /**
     * The titles come from DesignTokenDataName, not from the DesignTokenType values.
     */
    fun debugAllDSLTokenTypeNames() : Set<String>{
        return DesignTokenDataName.values().map{ it.title }.toSet()
    }

    /**
     * Maps the title to a type, then reads the entry for each TokenSetType value from
     * DSL.valuesMapViewModel's map; a missing view model, map or entry adds nothing. Returns null
     * rather than an empty set when nothing matches.
     */
    fun debugAllUniqueDSLTokenNames(tokenTypeName: String) : Set<String>? {
        val tokenType = designTokenTypeFromName(tokenTypeName)
        val tagsAll = mutableSetOf<String>()

        TokenSetType.values().forEach { tokenSet ->
            DSL.valuesMapViewModel?.valuesMap?.get(tokenSet.value)?.forEach { (_, set) ->
                set.forEach {dataModel ->
                    if (dataModel.type == tokenType) {
                        // The set drops names that repeat across sets or groups.
                        tagsAll += dataModel.name
                    }
                }
            }
        }

        return if (tagsAll.isEmpty()) null else tagsAll
    }

    // Unknown titles fall back to the color token type
    fun designTokenTypeFromName(tokenTypeName: String) : DesignTokenType {
        return when (tokenTypeName) {
            DesignTokenDataName.Color.title -> DesignTokenType.Color
            DesignTokenDataName.BorderWidth.title -> DesignTokenType.BorderWidth
            DesignTokenDataName.BorderRadius.title -> DesignTokenType.BorderRadius
            // The title "Space" maps to Spacing, and "Size" maps to Sizing.
            DesignTokenDataName.Space.title -> DesignTokenType.Spacing
            DesignTokenDataName.FontSize.title -> DesignTokenType.FontSize
            DesignTokenDataName.FontWeight.title -> DesignTokenType.FontWeight
            DesignTokenDataName.Typography.title -> DesignTokenType.Typography
            DesignTokenDataName.Sizing.title -> DesignTokenType.Sizing
            else -> DesignTokenType.Color
        }
    }
}
