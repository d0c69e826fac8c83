package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * A choice menu in Realm form: the product ids to choose from, nested choice groups and the
 * quantity limits.
 */
open class ChoiceMenuRealm : RealmObject {
    var id: Long = 0
    var items: RealmList<Long> = realmListOf()
    var groups: RealmList<ChoiceMenuRealm> = realmListOf()
    var minQuantity: Int = 0
    var maxQuantity: Int = 0
    var defaultQuantity: Int = 0
}
