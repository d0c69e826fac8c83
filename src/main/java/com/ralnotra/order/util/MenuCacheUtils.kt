package com.ralnotra.order.util

import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

/**
 * The menu cache: when each menu (by its sales channel) was cached.
 */
class MenuCacheUtils {

    fun getMenuSCList(): LinkedHashMap<Date, MutableList<String>> {
        val result = LinkedHashMap<Date, MutableList<String>>()
        val cachedAt = DataSourceHelper.getLocalCacheManagerDataSource().getLong("MENU_CACHE_TIME", 0)
        if (cachedAt != 0L) {
            result[Date(cachedAt)] = ArrayList()
        }
        return result
    }

    /**
     * The time the menu was cached, as shown ("dd/MM/yyyy HH:mm"), or "" when it was not.
     */
    fun getMenuSCListCacheTimeForDisplay(): String {
        val cachedAt = DataSourceHelper.getLocalCacheManagerDataSource().getLong("MENU_CACHE_TIME", 0)
        return if (cachedAt == 0L) "" else SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Date(cachedAt))
    }
}
