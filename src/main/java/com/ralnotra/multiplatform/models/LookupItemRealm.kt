package com.ralnotra.multiplatform.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index

/**
 * Realm requires a no-argument constructor to build stored objects.
 */
internal actual open class LookupItemRealm() : RealmObject {
    /**
     * Indexed to speed up queries filtering on idLookup.
     */
    @Index
    actual var idLookup: Long = 0

    actual var genericName: Int = 0

    actual var sizeName: Int = 0

    actual var name: Int = 0

    actual var imageName: String? = ""

    actual var sizeSymbol: String? = ""
}
