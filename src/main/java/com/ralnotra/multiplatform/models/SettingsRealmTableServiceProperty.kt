/*
 * Reflective get and set for the tableService link on a SettingsRealm, registered in its field
 * map.
 */
package com.ralnotra.multiplatform.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class SettingsRealmTableServiceProperty : MutablePropertyReference1Impl(
    SettingsRealm::class.java, "tableService", "getTableService()Lcom/ralnotra/multiplatform/models/TableServiceRealm;", 0
) {
    override fun `get`(receiver: Any?): Any? = (receiver as SettingsRealm).tableService
    /**
     * Goes through the tableService setter, which copies an unmanaged value into the Realm when
     * the receiver is managed.
     */
    override fun `set`(receiver: Any?, value: Any?): Unit {
        (receiver as SettingsRealm).tableService = value as com.ralnotra.multiplatform.models.TableServiceRealm?
    }
    companion object Companion {
        val tableServiceProperty = SettingsRealmTableServiceProperty()
    }
}
