/*
 * Realm-persisted option record with nullable quantity and amount strings and an optional product
 * ID override.
 */
package com.ralnotra.multiplatform.models

import io.realm.kotlin.types.RealmObject

public open class OptionRealm : RealmObject {
  public var quantity: String? = null

  public var amount: String? = null

  public var productIDOverride: Long? = null
}
