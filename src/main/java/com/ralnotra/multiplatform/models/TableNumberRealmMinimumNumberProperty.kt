/*
 * Exposes TableNumberRealm.minimumNumberValue as a Kotlin mutable property reference, shared
 * through one companion instance.
 */
package com.ralnotra.multiplatform.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class TableNumberRealmMinimumNumberProperty : MutablePropertyReference1Impl(TableNumberRealm::class.java, "minimumNumberValue", "getMinimumNumberValue()I", 0) {
  public override fun `get`(receiver: Any?): Any? = (receiver as TableNumberRealm).minimumNumberValue
  
  /**
   * Both casts throw ClassCastException on a wrong receiver or a non-Number value; toInt truncates
   * toward zero, so -2.7 is stored as -2.
   */
  public override fun `set`(receiver: Any?, value: Any?) {
    (receiver as TableNumberRealm).minimumNumberValue = (value as Number).toInt()
  }
  
  public companion object {
    public val minimumNumberProperty: TableNumberRealmMinimumNumberProperty =
        TableNumberRealmMinimumNumberProperty()
  }
}
