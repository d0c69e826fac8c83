/*
 * Realm-stored lookup record with an indexed numeric id, three integer fields and two optional
 * strings.
 */
package com.ralnotra.multiplatform.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index

open class LookupItemRealm() : RealmObject {
    /**
     * Indexed for faster queries on idLookup; unlike a primary key, it does not enforce unique
     * values.
     */
    @Index
    var idLookup: Long = 0

    var genericName: Int = 0

    var sizeName: Int = 0

    var name: Int = 0

    var imageName: String? = ""

    var sizeSymbol: String? = ""
}
