/*
 * Realm object holding a from and a to string, both empty until set.
 */
package com.ralnotra.multiplatform.models

import io.realm.kotlin.types.RealmObject

open class WeekDayHoursRealm : RealmObject {
    var from: String = ""
    var to: String = ""
}
