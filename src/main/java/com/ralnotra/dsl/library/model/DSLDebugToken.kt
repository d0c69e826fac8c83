/*
 * Display-ready token for debugging: three of its constructor strings are stored raw and read back
 * with a label prefix.
 */
package com.ralnotra.dsl.library.model

class DSLDebugToken (
    val valueType: DesignTokenType,
    debugValue: String?,
    debugMode: String,
    debugAdditionalInfo: String,
    val additionalInfo: String,
    val value: String?,
    val complexValue: Any? = null,
    val name: String,
) {
    val debugValue : String? = debugValue
        get() {
            // A null value reads as "Value: null".
            return "Value: $field"
        }

    val debugMode : String = debugMode
        get() {
            return "Mode: ${field}"
        }

    val debugAdditionalInfo : String = debugAdditionalInfo
        get() {
            // This is labelled Description, although the parameter holds the additional info.
            return "Description: ${field}"
        }
}
