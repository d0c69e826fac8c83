package com.ralnotra.androidsdk.channelmenu.kmm

import androidx.annotation.CheckResult
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting

import com.ralnotra.androidsdk.channelmenu.network.factory.ChannelMenuRequest
import com.ralnotra.androidsdk.channelmenu.network.internal.ChannelMenuAPIManager
import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.multiplatform.data.MenuDomain
import com.ralnotra.multiplatform.data.MenuDomainImpl
import com.ralnotra.multiplatform.data.MenuQuery

import java.util.concurrent.TimeUnit

/**
 * Refreshes the cached channel menu of a store.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class RefreshChannelMenuUseCase(
    private val apiManager: ChannelMenuRequest = ChannelMenuAPIManager(),
    private val domain: MenuDomain = MenuDomainImpl.getOrCreateInstance()
) {

    /**
     * Attempts to refresh the channel menu from the server if it hasn't been refreshed in the last 15 minutes.
     *
     * @param storeId The store id to refresh the channel menu for.
     */
    @CheckResult
    @VisibleForTesting
    open suspend operator fun invoke(
        storeId: Long
    ): Result<ChannelMenu?> {
        val menuDate = domain.findVersion(storeId)

        // No stored version means no cached menu, so it always refreshes.
        val shouldRefresh = menuDate == null || shouldRefreshCache(menuDate)

        // success(null) means the cache was fresh and no request was made.
        if (!shouldRefresh) {
            // No need to refresh the menu.
            return Result.success(null)
        }

        // 15 Minutes have passed since the last refresh. Get the most recent store menu.
        val refreshedMenu = fetchMenu(storeId)

        if (refreshedMenu.isSuccess) {
            val value = refreshedMenu.getOrNull()
            if (value != null)
                onMenuRefreshed(value.restaurantJson, storeId)
        }
        // Failures are logged but still returned to the caller, not thrown.
        refreshedMenu.exceptionOrNull()?.let { McDLog.e(it) }
        return refreshedMenu
    }

    /**
     * Replaces the stored menu with the refreshed one.
     *
     * @param response The menu json received.
     * @param storeId The store id of the current channel.
     */
    suspend fun onMenuRefreshed(response: String, storeId: Long) {
        // clear() runs outside the try; an insert failure is only logged, not rethrown.
        domain.clear()
        try {
            val menuQuery =
                MenuQuery.InsertMenuQuery(response, System.currentTimeMillis(), storeId)
            domain.insertMenu(menuQuery)
        } catch (exc: Exception) {
            McDLog.d(exc)
        }
    }

    fun fetchMenu(
        storeId: Long
    ): Result<ChannelMenu> {
        return try {
            val menu = apiManager.getChannelMenu(storeId)
            // Any Throwable, including one rethrown by blockingGet, becomes a failed Result.
            Result.success(menu.blockingGet())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    fun shouldRefreshCache(creationDate: Long, timeToLiveMins: Long = 15L): Boolean {
        // Strictly greater: at exactly 15 minutes (900000 ms) the cache is still fresh; 16 minutes
        // gives 960000 > 900000, so it refreshes.
        return (System.currentTimeMillis() - creationDate).isGreaterThan(minutesToMillis(timeToLiveMins))
    }

    fun minutesToMillis(timeToLiveMins: Long): Long {
        return TimeUnit.MINUTES.toMillis(timeToLiveMins)
    }

    fun Long.isGreaterThan(value: Long): Boolean {
        return this > value
    }

}
