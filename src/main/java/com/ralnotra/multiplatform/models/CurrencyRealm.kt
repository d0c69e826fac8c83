package com.ralnotra.multiplatform.models

import io.realm.kotlin.types.RealmObject

/**
 * The menu's currency in Realm form: symbol, number of decimal digits and decimal separator.
 */
open class CurrencyRealm : RealmObject {
    var symbol: String? = null
    var decimalDigits: Int = 0
    var decimalSeparator: String = "."
}
