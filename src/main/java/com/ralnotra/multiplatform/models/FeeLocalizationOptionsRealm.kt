/*
 * Realm-stored record pairing an optional title with an ordered list of name strings.
 */
package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

class FeeLocalizationOptionsRealm : RealmObject {
  var title: String? = null
  /**
   * Starts as an empty list rather than null.
   */
  var names: RealmList<String> = realmListOf()
}
