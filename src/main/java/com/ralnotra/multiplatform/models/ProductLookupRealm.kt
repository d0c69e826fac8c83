/*
 * Defines a Realm-stored product lookup record that holds scalar fields and a managed list of
 * integers.
 */
package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index

public class ProductLookupRealm : RealmObject {
    /**
     * The index speeds Realm queries on lookupId but does not make it a primary key, so duplicate
     * values are allowed.
     */
    @Index
    public var lookupId: Long = 0
    public var id: Long = 0
    public var type: String = ""
    public var base: RealmList<Int> = realmListOf()
    public var customizations: String = ""
    public var choices: String = ""
    public var basePrice: Int = 0
    public var baseEnergy: Int = 0
}
