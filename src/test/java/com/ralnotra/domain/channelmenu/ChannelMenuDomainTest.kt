/*
 * Checks ChannelMenuDomainImpl over a real MenuDomainImpl store. A menu is inserted first, and
 * then queries run through domains whose refresh use case is replaced by one that returns a fixed
 * result. A refresh that succeeds with null still lets the query read the stored menu. A failed
 * refresh surfaces its exception as Resource.Error, and a cache-only query skips the refresh. Both
 * domains share the same store and the same preferences.
 */
package com.ralnotra.domain.channelmenu

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.ralnotra.androidsdk.channelmenu.kmm.RefreshChannelMenuUseCase
import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu
import com.ralnotra.common.Resource
import com.ralnotra.multiplatform.MenuDomainTest
import com.ralnotra.multiplatform.data.MenuDomainImpl
import com.ralnotra.multiplatform.data.MenuQuery
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Menu queries read the stored menu after a refresh; a failed refresh is returned as the error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChannelMenuDomainTest {

    /**
     * Both domains are given this same instance, so the menu inserted in the test is the one they
     * both read.
     */
    private val menus = MenuDomainImpl.getOrCreateInstance()
    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("menu-test", Context.MODE_PRIVATE)

    /**
     * The anonymous subclass overrides only invoke, so every refresh returns the given result for
     * any store id, without a network call.
     */
    private fun refresh(result: Result<ChannelMenu?>) = object : RefreshChannelMenuUseCase(domain = menus) {
        override suspend fun invoke(storeId: Long): Result<ChannelMenu?> = result
    }

    @Test
    fun productComesFromTheStoredMenuUnlessTheRefreshFails() = runBlocking {
        // Stored for store 7 with the current time as its timestamp, which matches the store id in
        // the query below.
        menus.insertMenu(MenuQuery.InsertMenuQuery(MenuDomainTest.menuJson, System.currentTimeMillis(), 7L))
        val query = MenuQuery.MenuProductQuery(100L, "GMA_PICKUP", "en-US", 7L)

        val fresh = ChannelMenuDomainImpl(menus, refresh(Result.success(null)), preferences)
        // The 349 comes from the test menu JSON. Result.success(null) means the refresh brought no
        // new menu, and the stored one is still read.
        assertEquals(349, fresh.queryMenuProduct(query).data?.priceEnergyPair?.price)
        assertTrue(fresh.isProductAvailable(100L, 48L, "GMA_PICKUP", "en-US", 7L))

        val failing = ChannelMenuDomainImpl(menus, refresh(Result.failure(IllegalStateException("offline"))), preferences)
        val error = failing.queryMenuProduct(query)
        // The cast fails the test if the failure came back as any other Resource type.
        assertEquals("offline", (error as Resource.Error).error?.message)
        // Cache-only queries do not refresh.
        assertEquals(349, failing.queryMenuProduct(query, useCacheOnly = true).data?.priceEnergyPair?.price)
    }
}
