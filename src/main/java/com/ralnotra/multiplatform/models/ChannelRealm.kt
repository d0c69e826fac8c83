/*
 * Stores one channel's menus, lookup tables, fees, deposits and donations as a Realm object, with
 * every list starting empty.
 */
package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

open class ChannelRealm : RealmObject {
    /**
     * Channels created without assigning a name all share this default.
     */
    var channelName : String = "GMA_PICKUP"
    var menus: RealmList<MenuRealm> = realmListOf()
    var conditionalMenuModificationsLookup: RealmList<ConditionalMenuModificationLookupRealm> = realmListOf()
    var productLookup: RealmList<ProductLookupRealm> = realmListOf()
    var choiceMenuLookup: RealmList<ChoiceMenuLookupRealm> = realmListOf()
    var fees: RealmList<FeeRealm> = realmListOf()
    var deposits: RealmList<DepositRealm> = realmListOf()
    /**
     * Donations use the same element type as deposits.
     */
    var donations: RealmList<DepositRealm> = realmListOf()
}
