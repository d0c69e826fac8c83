/*
 * Reflective accessor for restaurantId on a SettingsRealm, registered in its companion's field
 * map.
 */
package com.ralnotra.multiplatform.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class SettingsRealmRestaurantIdProperty : MutablePropertyReference1Impl(
    SettingsRealm::class.java, "restaurantId", "getRestaurantId()I", 0
) {
    override fun `get`(receiver: Any?): Any? = (receiver as SettingsRealm).restaurantId
    /**
     * Accepts any Number and narrows it with toInt, so a Long 4294967297 is stored as 1.
     */
    override fun `set`(receiver: Any?, value: Any?): Unit {
        (receiver as SettingsRealm).restaurantId = (value as Number).toInt()
    }
    companion object Companion {
        val restaurantIdProperty = SettingsRealmRestaurantIdProperty()
    }
}
