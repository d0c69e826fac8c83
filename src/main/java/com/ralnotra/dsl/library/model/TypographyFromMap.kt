/*
 * Builds a typography model from the fontWeight and fontSize entries of a Gson-parsed map.
 */
package com.ralnotra.dsl.library.model

import com.google.gson.internal.LinkedTreeMap

internal fun typographyFromMap(map: LinkedTreeMap<*, *>) : TypographyTokenDataModel {
    // A missing weight becomes the string "null" through toString, a missing size becomes 0.0, and
    // a size that is not a Double throws ClassCastException.
    val fontWeight: String = map["fontWeight"].toString()
    val fontSize: Double = map["fontSize"] as Double? ?: 0.0

    return TypographyTokenDataModel(fontWeight, fontSize)
}
