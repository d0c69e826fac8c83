/*
 * Token categories with camel-case string values; Color's value is the plural "colors".
 */
package com.ralnotra.dsl.library.model

enum class DesignTokenType(val value: String) {
        Color("colors"),
        BorderWidth("borderWidth"),
        BorderRadius("borderRadius"),
        Spacing("spacing"),
        FontSize("fontSize"),
        FontWeight("fontWeight"),
        Typography("typography"),
        Sizing("sizing");
}
