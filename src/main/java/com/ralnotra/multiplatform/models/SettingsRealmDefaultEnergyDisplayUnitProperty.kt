/*
 * Reflective accessor that gets and sets defaultEnergyDisplayUnit on a SettingsRealm, shared
 * through one companion instance in the field map.
 */
package com.ralnotra.multiplatform.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class SettingsRealmDefaultEnergyDisplayUnitProperty : MutablePropertyReference1Impl(
    SettingsRealm::class.java, "defaultEnergyDisplayUnit", "getDefaultEnergyDisplayUnit()Ljava/lang/String;", 0
) {
    override fun `get`(receiver: Any?): Any? = (receiver as SettingsRealm).defaultEnergyDisplayUnit
    /**
     * Casts value to String?, so null passes through and a non-string throws ClassCastException.
     */
    override fun `set`(receiver: Any?, value: Any?): Unit {
        (receiver as SettingsRealm).defaultEnergyDisplayUnit = value as kotlin.String?
    }
    companion object Companion {
        val defaultEnergyDisplayUnitProperty = SettingsRealmDefaultEnergyDisplayUnitProperty()
    }
}
