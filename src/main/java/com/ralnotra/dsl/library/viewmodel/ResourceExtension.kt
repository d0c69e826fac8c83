package com.ralnotra.dsl.library.viewmodel

import android.content.res.Resources
import android.graphics.Color

import com.ralnotra.dsl.library.model.DesignTokenType

/**
 * Returns color value for given name as [Color]. When the token value can't be parsed,
 * prints an error message onto console and returns null.
 */
fun Resources.getColorByName(colorName: String): Color? {
    return DSL.tokenResolver.resolve(colorName, DSL.interfaceMode, DesignTokenType.Color)?.value?.let {
        try {
            // parseColor throws IllegalArgumentException for unrecognised strings. That is caught
            // below and turned into null.
            Color.valueOf(android.graphics.Color.parseColor(it))
        } catch (e: IllegalArgumentException) {
            println("Invalid argument $it processed with error: ${e.message}")
            null
        }
    }
}
