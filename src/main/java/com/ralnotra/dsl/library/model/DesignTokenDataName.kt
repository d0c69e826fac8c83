/*
 * Human-readable titles for token types, mapped to DesignTokenType by
 * DSLDebug.designTokenTypeFromName.
 */
package com.ralnotra.dsl.library.model

enum class DesignTokenDataName(val title: String) {
    Color("Color"),
    BorderWidth("Border-width"),
    BorderRadius("Border-radius"),
    Space("Space"),
    FontSize("Font-size"),
    FontWeight("Font-weight"),
    Typography("Typography"),
    Sizing("Size")
}
