/*
 * Groups optional settings; every field is nullable, so any may be absent, and the table service
 * details nest inside.
 */
package com.ralnotra.multiplatform.models

internal data class RichSettings(
    val restaurantId: Int?,
    val tableService: RichTableService?,
    val defaultEnergyDisplayUnit: String?,
    val readyOnArrival: Boolean?,
)
