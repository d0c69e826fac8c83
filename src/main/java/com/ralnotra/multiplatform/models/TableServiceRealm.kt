/*
 * Persisted Realm object grouping a table-service operating mode, minimum purchase amount and an
 * optional table number.
 */
package com.ralnotra.multiplatform.models

import io.realm.kotlin.types.RealmObject

// The Realm compiler plugin generates the managed accessors and the schema companion.
public open class TableServiceRealm : RealmObject {
    public var operatingMode: String = ""
    public var minimumPurchaseAmount: Double = 0.0
    /**
     * Null until a table number object is linked.
     */
    public var tableNumber: TableNumberRealm? = null
}
