/*
 * Translates a DSLFontWeight into a Compose weight and a Compose style separately, so each italic
 * variant splits into a weight plus the Italic style.
 */
package com.ralnotra.dsl.library.model

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

internal fun mapToComposeFontWeight(dslFontWeight: DSLFontWeight?): FontWeight? {
    return when (dslFontWeight) {
        DSLFontWeight.Light -> FontWeight.Light
        DSLFontWeight.Regular -> FontWeight.Normal
        DSLFontWeight.Bold -> FontWeight.Bold
        // Plain Italic has Normal weight; its slant comes from mapToComposeFontStyle.
        DSLFontWeight.Italic -> FontWeight.Normal
        DSLFontWeight.LightItalic -> FontWeight.Light
        DSLFontWeight.BoldItalic -> FontWeight.Bold
        null -> null
    }
}

internal fun mapToComposeFontStyle(dslFontWeight: DSLFontWeight?): FontStyle? {
    // The style depends on the string suffix: "Bold Italic" gives Italic, "Bold" gives Normal, and
    // null input gives null.
    return when (dslFontWeight?.s?.endsWith("Italic")) {
        true -> FontStyle.Italic
        false -> FontStyle.Normal
        null -> null
    }
}

/**
 * Matches the display string exactly, e.g. "Light Italic" rather than the enum name; no match
 * gives null.
 */
internal fun valueByName(name: String) : DSLFontWeight? {
    return DSLFontWeight.values().find { it.s == name }
}
