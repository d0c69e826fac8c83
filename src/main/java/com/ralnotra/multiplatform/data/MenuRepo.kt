/*
 * Declares the storage contract for a restaurant's menu, configuration and channel menus, keyed by
 * restaurant id, with an implementation obtained through the companion.
 */
package com.ralnotra.multiplatform.data

import com.ralnotra.multiplatform.models.ChannelMenusRealm
import com.ralnotra.multiplatform.models.ConfigurationRealm
import com.ralnotra.multiplatform.models.RestaurantMenuRealm

interface MenuRepo {
   /**
    * Suspends, so it must be called from a coroutine; the reads below may return null.
    */
   suspend fun saveMenu(menuRealm: RestaurantMenuRealm)

    fun getRestaurantMenu(restaurantId: Long): RestaurantMenuRealm?
    fun getConfiguration(restaurantId: Long): ConfigurationRealm?
    fun getChannelMenus(restaurantId: Long): ChannelMenusRealm?

    fun clear()

    companion object{
        fun getRepo():MenuRepo{
            return MenuRepoImpl.getOrOpen()
        }
    }
}
