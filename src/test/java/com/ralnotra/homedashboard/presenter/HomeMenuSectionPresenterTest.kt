/*
 * Checks shouldAnimateAndUpdate on HomeMenuSectionPresenterImpl against the menu cards stored in
 * the UI cache. HomeMenuHelper seeds the cache first, then each candidate list is compared with
 * what is stored there: a list equal to it gives false, and any list that differs gives true.
 */
package com.ralnotra.homedashboard.presenter

import com.ralnotra.homedashboard.util.HomeMenuHelper
import com.ralnotra.homedashboard.viewmodel.MenuViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home menu section redraws (with its fade) only when its cards differ from the ones it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeMenuSectionPresenterTest {

    @Test
    fun menuAnimatesOnlyWhenItsCardsChanged() {
        // The cache source is registered first, before the helper writes to it and the presenter
        // reads from it.
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        // The presenter is built with null, and only shouldAnimateAndUpdate is called on it.
        val presenter = HomeMenuSectionPresenterImpl(null)
        HomeMenuHelper.updateHomeDashboardMenuInUiCache(listOf(MenuViewModel("1", "Breakfast", null, null)))

        // A card with the same id and name as the cached one counts as unchanged, so there is no
        // fade.
        assertFalse(presenter.shouldAnimateAndUpdate(listOf(MenuViewModel("1", "Breakfast", null, null))))
        assertTrue(presenter.shouldAnimateAndUpdate(listOf(MenuViewModel("2", "Burgers", null, null))))
        // A list that keeps the cached card and adds one more still counts as changed.
        assertTrue(presenter.shouldAnimateAndUpdate(listOf(MenuViewModel("1", "Breakfast", null, null),
            MenuViewModel("2", "Burgers", null, null))))

        HomeMenuHelper.updateHomeDashboardMenuInUiCache(emptyList())
        // With the cache emptied, a null list matches it, so nothing redraws.
        assertFalse(presenter.shouldAnimateAndUpdate(null))
    }
}
