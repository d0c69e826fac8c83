/*
 * Realm-persisted record pairing a language with its string list and lookup items.
 */
package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

public class LocalizationRealm : io.realm.kotlin.types.RealmObject {
  public var language: String = ""

  /**
   * Starts empty, so a new object can be created without arguments.
   */
  public var strings: RealmList<String> = realmListOf()

  public var lookup: RealmList<LookupItemRealm> = realmListOf()
}
