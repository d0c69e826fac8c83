/*
 * Serializable cart pointer pairing a product source with an ID, encoded under serial name
 * "reference" with key "ID".
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("reference")
data class CartReference(
    var source: LightProductSourceType,
    @SerialName("ID")
    val id: String,
)
