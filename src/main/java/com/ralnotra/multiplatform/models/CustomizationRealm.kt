/*
 * Serializable customization record with defaults on every property; options nest as nullable
 * holders of integer lists.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable

@Serializable
data class CustomizationRealm (
    var id:Long = 0,
    var type:String = "",
    var default:Int = 0,
    var optionsHolder:List<CustomizationRealmHolder?> = emptyList(),
    var unitEnergy:Int = 0
)
