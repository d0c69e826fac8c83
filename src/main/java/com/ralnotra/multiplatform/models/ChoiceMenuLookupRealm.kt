package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index

/**
 * One entry of a channel's choice menu lookup: the choice menu stored under lookupId.
 */
open class ChoiceMenuLookupRealm : RealmObject {
    @Index
    var lookupId: Long = 0
    var id: Long = 0
    var items: RealmList<Long> = realmListOf()
    var groups: RealmList<ChoiceMenuRealm> = realmListOf()
    var minQuantity: Int = 0
    var maxQuantity: Int = 0
    var defaultQuantity: Int = 0
}
