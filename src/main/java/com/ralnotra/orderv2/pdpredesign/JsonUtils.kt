/*
 * Shares one kotlinx Json instance, built lazily on first use, that coerces invalid input values
 * to defaults.
 */
package com.ralnotra.orderv2.pdpredesign

import kotlinx.serialization.json.Json

object JsonUtils {
    private val jsonInstance = lazy {
        Json {
            coerceInputValues = true
        }
    }

    val json: Json
        get() = jsonInstance.value
}
