/*
 * Stores one fee as a Realm object, linking its option list, custom amount limits and
 * localizations to its flag, default and type fields.
 */
package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

open class FeeRealm: RealmObject {
    var id: Long = 0

    var isActive: String? = null

    var isApplicable: String? = null

    var default: Int? = null

    /**
     * Starts empty rather than null, so callers can add options without a null check.
     */
    var options: RealmList<OptionRealm> = realmListOf()

    var custom: CustomAmountLimitsRealm? = null

    var localization: FeeLocalizationsRealm? = null

    var type: String? = null
}
