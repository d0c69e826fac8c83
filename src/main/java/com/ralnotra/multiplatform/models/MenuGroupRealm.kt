package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * A menu group (category) in Realm form, with its nested groups and items.
 */
open class MenuGroupRealm : RealmObject {
    var id: Long = 0
    var groups: RealmList<MenuGroupRealm> = realmListOf()
    var items: RealmList<ItemRealm> = realmListOf()
}
