package com.ralnotra.multiplatform.models

import kotlinx.serialization.json.JsonBuilder

/**
 * Implementing the function type lets this object be passed directly as a Json builder action.
 */
internal object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        configureJson(builder)
    }

    fun configureJson(builder: JsonBuilder) {
        // Skips keys that the models do not declare
        builder.ignoreUnknownKeys = true
    }
}
