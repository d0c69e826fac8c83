/*
 * Realm object linking a lookupId to a list of AdditionalDataHolderRealm entries, which starts
 * empty.
 */
package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index

class ConditionalMenuModificationLookupRealm : RealmObject {
    /**
     * Indexed so Realm queries filtering on lookupId can use the index.
     */
    @Index
    var lookupId: Long = 0L
    var conditionalMenuModification: RealmList<AdditionalDataHolderRealm> = realmListOf()
}
