/*
 * Pairs a restaurant id with a time zone that may be null.
 */
package com.ralnotra.multiplatform.models

data class RichConfiguration(
    val restaurantId: Int,
    val timeZone: RichTimeZone?
)
