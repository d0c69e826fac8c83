package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * One menu of a channel in Realm form: its opening schedule, groups and items.
 */
open class MenuRealm : RealmObject {
    var id: Long = 0
    var schedule: RealmList<ScheduleRealm> = realmListOf()
    var groups: RealmList<MenuGroupRealm> = realmListOf()
    var items: RealmList<ItemRealm> = realmListOf()
}
