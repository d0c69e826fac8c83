package com.ralnotra.multiplatform.data

import com.ralnotra.multiplatform.models.CreationTimeRealm

/**
 * Storage of the menus' creation times, by restaurant id.
 */
interface UtilRepo {
    fun findTimestamp(restaurantId: Long): Long?

    suspend fun insert(creationTimeRealm: CreationTimeRealm)

    fun clear()
}
