package com.ralnotra.dsl.library.viewmodel

import com.ralnotra.dsl.library.model.DesignTokenDataModel

/**
 * Parsed data from dsl json passed to [DSL.setup]
 */
data class ValuesMapViewModel(val valuesMap: Map<String, Map<String, List<DesignTokenDataModel>>>)
