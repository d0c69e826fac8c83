/*
 * Lists the product source categories: serialization uses each @SerialName, while toString returns
 * a separate stored string.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LightProductSourceType(private val sourceString: String) {
    @SerialName("MENU")
    MENU("MENU"),
    /**
     * Serialized as MCD-PROMOTIONS, but toString returns PROMOTIONS.
     */
    @SerialName("MCD-PROMOTIONS")
    MCDPROMOTIONS("PROMOTIONS"),
    @SerialName("MCD-OFFERS")
    MCDOFFERS("MCD-OFFERS"),
    @SerialName("OFFERMS")
    OFFERMS("OFFERMS"),
    @SerialName("RFM")
    RFM("RFM");

    override fun toString(): String {
        return sourceString
    }
}
