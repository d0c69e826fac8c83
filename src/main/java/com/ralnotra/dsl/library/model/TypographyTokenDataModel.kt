/*
 * Holds a typography token as a weight name and numeric size.
 */
package com.ralnotra.dsl.library.model

data class TypographyTokenDataModel(
    val fontWeight: String,
    val fontSize: Double
)
