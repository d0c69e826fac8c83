/*
 * Holds one daypart choice with its time strings and image, where only the current-selection flag
 * can change.
 */
package com.ralnotra.orderv2.orderwall.models

data class OrderwallDaypartItem(
        val id: Long,
        val imageIdResource: String?,
        val name: String,
        val defaultDaypart: Boolean,
        var selectedDaypart: Boolean,
        val dayPartTime: String,
        val startTime: String,
        val endTime: String,
)
