/*
 * Font weight and style choices, each found through its display string s.
 */
package com.ralnotra.dsl.library.model

enum class DSLFontWeight(val s: String) {
        Light("Light"),
        Regular("Regular"),
        Bold("Bold"),
        Italic("Italic"),
        LightItalic("Light Italic"),
        BoldItalic("Bold Italic");
}
