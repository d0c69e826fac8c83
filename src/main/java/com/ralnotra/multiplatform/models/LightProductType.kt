/*
 * Serializable product kinds, encoded by constant name because none has @SerialName.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable

@Serializable
enum class LightProductType {
    MEAL,
    ITEM,
    MENU,
    CUSTOMIZATION
}
