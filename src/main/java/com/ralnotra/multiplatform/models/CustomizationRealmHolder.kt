/*
 * Serializable wrapper around one integer list, defaulting to empty, nested in realm options.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable

@Serializable
data class CustomizationRealmHolder (
    var options:List<Int> = emptyList()
)
