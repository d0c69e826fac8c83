/*
 * Immutable record of one color token: its hex string, name, interface mode and descriptive text.
 */
package com.ralnotra.dsl.library.model

internal data class DSLColor(
    val hexValue: String,
    val name: String,
    val mode: DSLInterfaceMode,
    val description: String,
    internal val additionalInfo: String,
)
