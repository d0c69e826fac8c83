/*
 * Keeps the home menu's categories in memory and reads them back: getMenuCategories returns null
 * until setMenuSection has stored a non-null list. getMenuData sends a MenuRequest for the
 * configured URL and passes the result to the caller's listener. The cache-age check reads a
 * timestamp from shared preferences, and the UI cache pair stores and reads one MenuViewModel list
 * under a single key.
 */
package com.ralnotra.homedashboard.util

import com.google.gson.reflect.TypeToken
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.homedashboard.models.Category
import com.ralnotra.homedashboard.models.MenuData
import com.ralnotra.homedashboard.network.MenuRequest
import com.ralnotra.homedashboard.viewmodel.MenuViewModel
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.network.McDRequestManager
import java.util.Locale

/**
 * The home menu section's configuration: the categories it may show (fetched from
 * "user_interface_build.home_dashboard.homeMenuItem"), their names and images in the app's
 * language, and the cards last shown.
 */
object HomeMenuHelper {

    /**
     * Null until setMenuSection receives a list. Setting it back to null makes getMenuCategories
     * return null again.
     */
    private var menuSection: List<Category>? = null
    /**
     * Used when the configured cache time is zero or negative.
     */
    private const val DEFAULT_CACHE_TIME_IN_MIN = 60L

    @JvmStatic
    fun setMenuSection(section: List<Category>?) {
        menuSection = section
    }

    @JvmStatic
    fun getMenuData(listener: McDListener<MenuData>) {
        val url = AppConfigurationManager.getInstance().getStringForKey("user_interface_build.home_dashboard.homeMenuItem")
        McDRequestManager.getInstance().processRequest(MenuRequest(url), listener)
    }

    /**
     * The categories of the given day part; all of them without a day part, and a category that
     * names no menu type belongs to every day part.
     */
    @JvmStatic
    fun getMenuCategories(dayPart: StoreMenuTypeCalendar?): MutableList<Category>? {
        val section = menuSection ?: return null
        if (dayPart == null) {
            return section.toMutableList()
        }
        // The !! comes after the null-or-empty test in the same condition. With dayPart menuTypeID
        // 3, a category with ids [1, 3] is kept, one with [1] is dropped, and one with null or []
        // is kept.
        return section.filter { it.menuTypeIds.isNullOrEmpty() || it.menuTypeIds!!.contains(dayPart.menuTypeID) }.toMutableList()
    }

    /**
     * Lowest rank first; categories without a rank go last.
     */
    @JvmStatic
    fun getValidCategoryComparator(): Comparator<Category> {
        // A null rank maps to Int.MAX_VALUE. Ranks 2, null, 1 sort as 1, 2, null.
        return compareBy { it.rank ?: Int.MAX_VALUE }
    }

    @JvmStatic
    fun getDisplayName(category: Category): String? {
        // With language "fr", this uses displayNames["fr"]. A missing map or key falls back to
        // name.
        return category.displayNames?.get(Locale.getDefault().language) ?: category.name
    }

    @JvmStatic
    fun getCategoryImageUrl(category: Category): String {
        // Falls back from the language entry to imageUrl, then to an empty string, so the result
        // is never null.
        return category.imageUrls?.get(Locale.getDefault().language) ?: category.imageUrl ?: ""
    }

    @JvmStatic
    fun checkIfMenuCachedTimeIsOver(): Boolean {
        // A missing or non-numeric stored timestamp counts as expired.
        val cachedAt = ApplicationContext.getAppContext().getSharedPreferences("com.mcd", 0)
            .getString("MENU_RECENT_CACHED_TIMESTAMP", null)?.toLongOrNull() ?: return true
        var cacheTimeInMin = AppConfigurationManager.getInstance()
            .getIntForKey("user_interface.home_page.homeDashboard.menuCacheTimeInMin").toLong()
        if (cacheTimeInMin <= 0) {
            cacheTimeInMin = DEFAULT_CACHE_TIME_IN_MIN
        }
        // With 60 minutes the limit is 3,600,000 ms: cached 61 minutes ago gives true, exactly 60
        // minutes gives false.
        return System.currentTimeMillis() - cachedAt > cacheTimeInMin * 60_000L
    }

    @JvmStatic
    fun getHomeDashboardMenuInUiCache(): List<MenuViewModel>? {
        // Reads the same key that updateHomeDashboardMenuInUiCache writes, so it returns the list
        // last stored there.
        return DataSourceHelper.getLocalCacheManagerDataSource()
            .getObject<List<MenuViewModel>>("HOMEDASHBOARD_MENU_UI_CACHE", object : TypeToken<List<MenuViewModel>>() {}.type)
    }

    @JvmStatic
    fun updateHomeDashboardMenuInUiCache(menuList: List<MenuViewModel>?) {
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("HOMEDASHBOARD_MENU_UI_CACHE", menuList)
    }
}
