/*
 * Serializable pairing of an integer price with an integer energy amount.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable

@Serializable
data class PriceEnergyPair(
    val price: Int,
    val energy: Int,
)
