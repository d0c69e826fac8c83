/*
 * Converts a color token's hex string into an android.graphics.Color, or null when the value has
 * no leading "#" or fails to parse.
 */
package com.ralnotra.dsl.library.model

import android.graphics.Color

internal fun DSLColor.color() : Color? {
    var composeColor: Color? = null
    return if (this.hexValue.startsWith("#")) {
        // parseColor throws IllegalArgumentException on an unknown string, so a malformed hex
        // yields null instead of crashing.
        composeColor = try { Color.valueOf(android.graphics.Color.parseColor(hexValue)) } catch (e: IllegalArgumentException) { null }
        composeColor
    } else {
        println("Color: unhandled value ${this.hexValue}")
        composeColor
    }
}
