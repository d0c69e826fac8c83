/*
 * Holds one item option's id, price, energy bounds and preselect flag for kotlinx serialization.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that omits a key still decodes.
 */
@Serializable
@SerialName("Options")
data class ItemOptionSerializable(
    var id: Long? = null,
    var price: Int? = null,
    var minEnergy: Int? = null,
    var maxEnergy: Int? = null,
    var preselect: Boolean? = null
)
