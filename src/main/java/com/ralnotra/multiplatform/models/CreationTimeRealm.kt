package com.ralnotra.multiplatform.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * When the stored menu of a restaurant was created; one record per restaurant.
 */
open class CreationTimeRealm : RealmObject {
    @PrimaryKey
    var restaurantId: Long = 0
    var timestamp: Long = 0
}
