/*
 * Defines the serializable kinds, each stored under an upper-case serial name, with a lookup from
 * a string back to a kind.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Type {
    @SerialName("QUANTITY")
    Quantity,
    @SerialName("TOGGLE")
    Toggle,
    @SerialName("NLRE")
    Nlre,
    @SerialName("NLR")
    Nlr,
    @SerialName("NRE")
    Nre,
    @SerialName("NLE")
    Nle,
    @SerialName("FIXED")
    Fixed;

    companion object {
        fun fromString(type: String): Type {
            // Matches the constant name, so "Nle" gives Nle but "NLE" or unknown text falls back
            // to Nlre.
            Type.values().find { it.name == type }?.let {
                return it
            } ?: return Nlre
        }
    }
}
