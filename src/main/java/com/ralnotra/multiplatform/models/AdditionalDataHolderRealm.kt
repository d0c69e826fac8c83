package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * One conditional menu modification in Realm form: its active flag, the replacement option as a
 * JSON string (ItemOptionSerializable) and its additional data by key.
 */
open class AdditionalDataHolderRealm : RealmObject {
    var isActive: String? = null
    var replacementItemOption: String? = null
    var additionalData: RealmList<AdditionalDataRealm> = realmListOf()
}
