/*
 * Flattens the three-level parsed token map into a ValuesMapViewModel keyed by token set, then by
 * innermost key, dropping the middle level; DSL.setup calls it, and TokenResolver reads the
 * result.
 */
package com.ralnotra.dsl.library.viewmodel

import com.ralnotra.dsl.library.model.DesignTokenDataModel
import com.ralnotra.dsl.library.model.TokenSetType

/**
 * Interface/Protocol containing setup reusability
 */
interface ValueMapViewModelProvider {

    /**
     * Parses [model] into [ValuesMapViewModel] model, used during [DSL.setup] call.
     * Tokens without a value or complex value are skipped.
     */
    fun toViewModel(model: Map<String, Map<String, Map<String, DesignTokenDataModel>>>): ValuesMapViewModel {
        val viewModelValuesMap = mutableMapOf<String, MutableMap<String, MutableList<DesignTokenDataModel>>>()
        // Only keys named by TokenSetType values are read; other top-level keys are ignored.
        TokenSetType.values().forEach { tokenSetType ->
            val tokensListPerToken = model[tokenSetType.value].orEmpty()
            tokensListPerToken.keys.forEach { tokenTypeName ->
                tokensListPerToken[tokenTypeName]?.let { tokenTypeToToken ->
                    tokenTypeToToken.keys.forEach { tokenTypeString ->
                        tokenTypeToToken[tokenTypeString]?.let { designTokenDataModel ->
                            with(designTokenDataModel) {
                                // Entries with neither value are skipped, and a set with no kept
                                // token gets no key.
                                if (value != null || complexValue != null) {
                                    // Tokens sharing an innermost key under different middle keys
                                    // collect into one list, which getValueOrLog filters by type.
                                    viewModelValuesMap.getOrPut(tokenSetType.value) { mutableMapOf() }.getOrPut(tokenTypeString) { mutableListOf() }.add(this)
                                }
                            }
                        }
                    }
                }
            }
        }
        return ValuesMapViewModel(viewModelValuesMap)
    }
}
