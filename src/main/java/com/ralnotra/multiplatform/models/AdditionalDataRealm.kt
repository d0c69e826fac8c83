/*
 * Declares a Realm-stored object that holds one string alongside a list of
 * AdditionalDataInnerRealm records.
 */
package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

public class AdditionalDataRealm : RealmObject {
    public var stringLookup: String = ""
    /**
     * Starts as an empty unmanaged list, so a new object never has a null list.
     */
    public var innerData: RealmList<AdditionalDataInnerRealm> = realmListOf()
    /**
     * Realm needs a public no-argument constructor to build instances when reading them back.
     */
    public constructor()
}
