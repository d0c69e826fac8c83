/*
 * Removes channels whose name contains "GMAL" from the preset menu, then copies the whole menu
 * into the given Realm and returns its channel menus.
 */
package com.ralnotra.multiplatform.data

import com.ralnotra.multiplatform.models.ChannelMenusRealm
import com.ralnotra.multiplatform.models.RestaurantMenuRealm

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.toRealmList

private class MenuSyncInsert : Function1<MutableRealm, ChannelMenusRealm?> {
    lateinit var menuRealm: RestaurantMenuRealm
    
    override operator fun invoke(mutableRealm: MutableRealm): ChannelMenusRealm? {
        with(menuRealm) {
            // When channelMenus is null, nothing is written and null is returned, unlike saveMenu.
            return channelMenus?.apply {
                this.channels = channels.filter {
                    !it.channelName.contains("GMAL")
                }.toRealmList()
                mutableRealm.copyToRealm(menuRealm, UpdatePolicy.ALL)
            }
        }
    }
}
