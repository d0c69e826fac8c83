/*
 * Builds one shared Json on first use that coerces unusable input values to defaults.
 */
package com.ralnotra.multiplatform.data

import kotlinx.serialization.json.Json

object JsonUtils {
    private val jsonLazy = lazy {
        Json {
            coerceInputValues = true
        }
    }

    val json
        get() = jsonLazy.value
}
