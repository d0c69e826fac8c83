package com.ralnotra.multiplatform.models

import io.realm.kotlin.types.RealmObject

/**
 * A restaurant's stored configuration: its id and time zone (RestaurantMenus.Configuration in
 * Realm form).
 */
open class ConfigurationRealm : RealmObject {
    var restaurantId: Int = 0
    var timeZone: TimeZoneRealm? = null
}
