/*
 * Reflective get and set for readyOnArrival on a SettingsRealm, exposed as one shared companion
 * instance.
 */
package com.ralnotra.multiplatform.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class SettingsRealmReadyOnArrivalProperty : MutablePropertyReference1Impl(
    SettingsRealm::class.java, "readyOnArrival", "getReadyOnArrival()Ljava/lang/Boolean;", 0
) {
    override fun `get`(receiver: Any?): Any? = (receiver as SettingsRealm).readyOnArrival
    /**
     * value must be a Boolean or null; anything else fails the cast.
     */
    override fun `set`(receiver: Any?, value: Any?): Unit {
        (receiver as SettingsRealm).readyOnArrival = value as kotlin.Boolean?
    }
    companion object Companion {
        val readyOnArrivalProperty = SettingsRealmReadyOnArrivalProperty()
    }
}
